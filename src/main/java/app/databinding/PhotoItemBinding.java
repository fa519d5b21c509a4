/*
 * Binds one photo_item card: the root MaterialCardView and the image inside it. inflate creates
 * the tree, and bind looks up the image by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one background card (photo_item).
 */
public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /** The root under the name its users read. */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatImageView image;

  public PhotoItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    // root and rootView hold the same card object, so either name can be used and the two never
    // differ.
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. A true attachToParent adds the card to parent
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The image is the only required child. If it is absent, id still holds image and the
      // exception names it.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView; any other root throws
      // ClassCastException.
      return new PhotoItemBinding((MaterialCardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
