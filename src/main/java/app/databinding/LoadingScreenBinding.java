package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two AppCompatButtons and two ConstraintLayouts share types. Only constructor position tells
 * firstButton from secondButton and rootView from contentLayout.
 */
public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Swapping same-typed arguments at the call site compiles without warning and silently rewires
   * which view each field names.
   */
  public LoadingScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton firstButton, @NonNull final AppCompatButton secondButton,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ProgressBar progressBar, @NonNull final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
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
