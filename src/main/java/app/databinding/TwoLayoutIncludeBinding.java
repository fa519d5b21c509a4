package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * includeLayout is held by its declared type and never replaced.
 */
public final class TwoLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final CalendarDayBinder includeLayout;

  public TwoLayoutIncludeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final CalendarDayBinder includeLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.secondaryLayout = secondaryLayout;
    this.includeLayout = includeLayout;
  }

  /**
   * Returns rootView, not layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
