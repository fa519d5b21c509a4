/*
 * Holds typed references to the passcode setup host's root and its three children, fixed once at
 * construction. The inflate overloads build R.layout.setup_main and hand the root to bind. bind
 * looks up each child by id under that root, then either builds the binding or throws, naming the
 * first id it could not find. Callers then read the public fields or getRoot, and these never
 * change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the passcode setup host (setup_main): background image and the fragment container.
 */
public final class SetupMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final FrameLayout fragmentContainer;

  public SetupMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imgBackground, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgBackground = imgBackground;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params that fit it. Attaching is left to the addView below,
    // done only when asked, so the root is never attached twice.
    View root = inflater.inflate(R.layout.setup_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id, and the later views are not searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // All three children were found. The layout's root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new SetupMainBinding((ConstraintLayout) rootView, contentLayout, imgBackground, fragmentContainer);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
