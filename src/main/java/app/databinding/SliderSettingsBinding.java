/*
 * Binds the slider_settings layout: a RecyclerView, two Material sliders, two text views and a
 * divider View. bind resolves the six ids in declaration order and constructs the binding only
 * when every one is present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class SliderSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Slider slider;

  /**
   * A second Slider found under the secondSlider id; this class does not link it to the first.
   */
  @NonNull
  public final Slider secondSlider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the valueText id; its text is not set here.
   */
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Declared as a plain View, since bind only needs it to exist.
   */
  @NonNull
  public final View divider;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only sizes layout params; attaching is decided below.
    View root = inflater.inflate(R.layout.slider_settings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // id switches to secondSlider only after slider was found, so with both sliders absent the
      // error names slider.
      id = R.id.secondSlider;
      Slider secondSlider = ViewBindings.findChildViewById(rootView, id);
      if (secondSlider == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new SliderSettingsBinding((ConstraintLayout) rootView, recyclerView, slider, secondSlider, titleText, valueText, divider);
    }
    // id holds the first missing view's id, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
