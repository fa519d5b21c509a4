/*
 * Binds the insets_image layout: a WindowInsetsFrameLayout and an image under a ConstraintLayout
 * root. bind requires both children and throws a NullPointerException naming the first missing id.
 * The root is stored in two fields, rootView and root, which always point at the same object.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

public final class InsetsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name the passcode screen reads. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The WindowInsetsFrameLayout found under the insetsLayout id.
   */
  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final AppCompatImageView imageView;

  public InsetsImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WindowInsetsFrameLayout insetsLayout,
      @NonNull final AppCompatImageView imageView) {
    this.rootView = rootView;
    // Assigned from the same constructor argument as rootView, so root and rootView can never
    // refer to different views.
    this.root = rootView;
    this.insetsLayout = insetsLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.insets_image, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // insetsLayout is checked before imageView, so it is the one reported when both are absent.
      id = R.id.insetsLayout;
      WindowInsetsFrameLayout insetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insetsLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new InsetsImageBinding((ConstraintLayout) rootView, insetsLayout, imageView);
    }
    // Looks up the resource name of whichever id failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
