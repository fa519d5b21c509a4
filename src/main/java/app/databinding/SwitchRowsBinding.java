package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * rootView, secondaryLayout, firstRow and secondRow are all ConstraintLayouts, so only argument
 * position separates them.
 */
public final class SwitchRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CalendarDayBinder includeLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * titleText and subtitleText share a type too. includeLayout is held by its declared type.
   */
  public SwitchRowsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final ConstraintLayout firstRow, @NonNull final ConstraintLayout secondRow,
      @NonNull final AppCompatImageView imageView,
      @NonNull final CalendarDayBinder includeLayout,
      @NonNull final SwitchCompat toggleSwitch, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText) {
    // Every field is assigned once, in parameter order.
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns rootView, not secondaryLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
