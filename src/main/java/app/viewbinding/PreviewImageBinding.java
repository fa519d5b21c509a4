/*
 * Binds one row of the preview_image layout: an image and two texts under a ConstraintLayout root.
 * inflate inflates without attaching, adds the root to the parent only when attachToParent is
 * true, and then calls bind. bind looks up dialogIcon, titleView and valueView in that order and
 * stores them in image, firstText and secondText. The first one not found stops the lookup, and
 * its resource name goes into a NullPointerException. The five-argument constructor builds the
 * same binding as the four-argument one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one mood statistics row (preview_image): icon, label and value.
 */
public final class PreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public PreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.root = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public PreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, int kind) {
    this(rootView, image, firstText, secondText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the root is returned detached and gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match the
    // parent; addView below then attaches it once.
    View root = inflater.inflate(R.layout.preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being searched; e.g. if dialogIcon and titleView are found but valueView is
    // not, the thrown message carries valueView's resource name.
    missingId: {
      id = R.id.dialogIcon;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.valueView;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      return new PreviewImageBinding((ConstraintLayout) rootView, image, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
