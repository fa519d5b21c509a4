/*
 * Binds one item_card view: a card and an image inside it. inflate builds the layout and calls
 * bind, which finds the card and then the image, throwing with the name of the first one missing.
 * The four-argument constructor ignores kind and delegates, so all instances are built the same
 * way. root, rootView and getRoot() all return one view, and getIcon() returns the image field.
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
import com.google.android.material.card.MaterialCardView;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one card with an image (item_card); `icon` is the same image.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    // root is set to the same object as rootView, so either name reaches the card's root.
    this.root = rootView;
    this.card = card;
    this.image = image;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull AppCompatImageView image, int kind) {
    // kind is not stored, so two bindings built with different kinds cannot be told apart.
    this(rootView, card, image);
  }

  /** Read as `icon` by its users. */
  @NonNull
  public AppCompatImageView getIcon() {
    return image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView runs only for attachToParent true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is looked up before the image, so when both are missing the error names card.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemCardBinding((ConstraintLayout) rootView, card, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
