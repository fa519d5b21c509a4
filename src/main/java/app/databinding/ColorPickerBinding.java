/*
 * Typed references to the text size page: four preset labels, the slider and the label that shows
 * its value, all found below a ConstraintLayout root. The inflate methods build color_picker and
 * hand it to bind, which checks the six ids in a fixed order and stops at the first one that is
 * absent. Callers use the fields directly; nothing here reads or writes the slider value or the
 * labels' text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the text size page (color_picker): four preset swatches, a slider and its value.
 */
public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView color1;

  @NonNull
  public final AppCompatTextView color2;

  @NonNull
  public final AppCompatTextView color3;

  @NonNull
  public final AppCompatTextView color4;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView valueText;

  public ColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView color1, @NonNull AppCompatTextView color2, @NonNull AppCompatTextView color3, @NonNull AppCompatTextView color4, @NonNull Slider slider, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.slider = slider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The root is added only after
    // inflating, so parent can also serve to supply layout params alone.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: with color3 and slider both absent, id is R.id.color3 at the
      // break, so only color3 is named.
      id = R.id.color1;
      AppCompatTextView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }
      id = R.id.color2;
      AppCompatTextView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }
      id = R.id.color3;
      AppCompatTextView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }
      id = R.id.color4;
      AppCompatTextView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reaching this line means all six views exist; the binding keeps them and never looks them
      // up again.
      return new ColorPickerBinding((ConstraintLayout) rootView, color1, color2, color3, color4, slider, valueText);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing entry,
    // for example id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
