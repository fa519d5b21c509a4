package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * Like SliderSettingsBinding but with one slider and no value text. The two are separate types.
 */
public final class SliderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * divider takes any View, so the compiler cannot check that argument.
   */
  public SliderListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final Slider slider,
      @NonNull final AppCompatTextView titleText, @NonNull final View divider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.titleText = titleText;
    this.divider = divider;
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
