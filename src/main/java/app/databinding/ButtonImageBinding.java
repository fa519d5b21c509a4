package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * button and secondaryButton share AppCompatButton, so only their position distinguishes them.
 */
public final class ButtonImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CalendarDayBinder includeLayout;

  /**
   * includeLayout is held by its declared type and stored as passed.
   */
  public ButtonImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final AppCompatButton secondaryButton,
      @NonNull final AppCompatImageView imageView,
      @NonNull final CalendarDayBinder includeLayout) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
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
