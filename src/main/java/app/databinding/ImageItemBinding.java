/*
 * Binds one image_item row, which holds a single image. inflate builds the row and calls bind,
 * which finds the image by R.id.colorIcon and throws if it is absent. The second constructor drops
 * its kind argument and delegates to the first, so every instance holds only the root and the
 * image. getImage and imageView give the same view, and root and rootView give the same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one asset image row (image_item).
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  public ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    // root is the same object as rootView, so both names always agree.
    this.root = rootView;
    this.imageView = imageView;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, int kind) {
    // Delegates to the two-argument constructor, so the result is the same whatever kind is
    // passed.
    this(rootView, imageView);
  }

  /** Read as `image` by its users. */
  @NonNull
  public AppCompatImageView getImage() {
    return imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, then adds the row by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up under R.id.colorIcon and stored as imageView. getImage returns that
      // same view.
      id = R.id.colorIcon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageItemBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
