package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * button and secondaryButton share a type and are told apart only by position.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final CalendarDayBinder includeLayout;

  /**
   * inputText is an AppCompatEditText. includeLayout is held by its declared type.
   */
  public EditFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final AppCompatButton secondaryButton,
      @NonNull final AppCompatEditText inputText, @NonNull final CalendarDayBinder includeLayout) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.inputText = inputText;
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
