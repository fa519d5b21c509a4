package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * slider and secondSlider share a type, as do titleText and valueText. Order is the only thing
 * telling each pair apart.
 */
public final class SliderSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Slider secondSlider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View divider;

  /**
   * divider takes any View, so the compiler cannot check what is passed in that position.
   */
  public SliderSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final Slider slider,
      @NonNull final Slider secondSlider, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView valueText, @NonNull final View divider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.secondSlider = secondSlider;
    this.titleText = titleText;
    this.valueText = valueText;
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
