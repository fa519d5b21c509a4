package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * Five ConstraintLayouts share a type: rootView and row1 to row4. Only constructor position keeps
 * the rows in order.
 */
public final class SettingsRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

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
   * titleText and subtitleText are also the same type. Swapping any same-typed pair compiles and
   * silently rebinds the rows or labels.
   */
  public SettingsRowsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final ConstraintLayout row1,
      @NonNull final ConstraintLayout row2, @NonNull final ConstraintLayout row3,
      @NonNull final ConstraintLayout row4, @NonNull final AppCompatImageView imageView,
      @NonNull final CalendarDayBinder includeLayout,
      @NonNull final SwitchCompat toggleSwitch,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText) {
    // Assignment mirrors parameter order exactly, so keep both lists in step when adding a view.
    this.rootView = rootView;
    this.button = button;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns rootView, never one of the rows.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
