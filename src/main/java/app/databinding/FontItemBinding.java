/*
 * Binds one font_item row, exposing its sample text and its font-name text. inflate builds the row
 * and passes it to bind, which finds both children by ID and throws with the name of the first
 * missing one. The constructor also sets root to the same view as rootView, so either name reaches
 * the row.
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
import com.quatatec.diarywithlock.R;

/**
 * Binding of one font row (font_item): a sample in the font and the font's name.
 */
public final class FontItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView sampleText;

  @NonNull
  public final AppCompatTextView fontName;

  public FontItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView sampleText, @NonNull AppCompatTextView fontName) {
    this.rootView = rootView;
    // root and rootView point to one object; code may read either.
    this.root = rootView;
    this.sampleText = sampleText;
    this.fontName = fontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the row take layout params from that
    // parent. Attaching, if requested, is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sampleText is searched first, so if both views are absent the error reports sampleText.
      id = R.id.sampleText;
      AppCompatTextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }
      id = R.id.fontName;
      AppCompatTextView fontName = ViewBindings.findChildViewById(rootView, id);
      if (fontName == null) {
        break missingId;
      }

      // A row whose root is not a ConstraintLayout fails on this cast with ClassCastException.
      return new FontItemBinding((ConstraintLayout) rootView, sampleText, fontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
