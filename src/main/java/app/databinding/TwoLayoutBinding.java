package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * rootView, secondaryLayout and firstRow all share ConstraintLayout, so their order is checked
 * only by position.
 */
public final class TwoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CalendarDayBinder includeLayout;

  /**
   * includeLayout is held by its declared type and stored exactly as passed.
   */
  public TwoLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final ConstraintLayout firstRow, @NonNull final AppCompatImageView imageView,
      @NonNull final CalendarDayBinder includeLayout) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.firstRow = firstRow;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
  }

  /**
   * Returns rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
