package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CalendarDayBinder toolbarInclude;

  /**
   * rootView and contentLayout share a type, so passing them the other way round compiles and
   * makes getRoot return the wrong view.
   */
  public DetailLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final ConstraintLayout contentLayout,
      @NonNull final CalendarDayBinder toolbarInclude) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Returns rootView, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
