/*
 * Binds the insets_image_card layout, holding a WindowInsetsFrameLayout and an image under a
 * ConstraintLayout root. inflate creates the tree and bind resolves both children by id, throwing
 * with the first missing id's resource name. getFragmentContainer returns the insetsLayout field
 * under another name.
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

public final class InsetsImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the insetsLayout id and also returned by getFragmentContainer.
   */
  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final AppCompatImageView imageView;

  public InsetsImageCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WindowInsetsFrameLayout insetsLayout,
      @NonNull final AppCompatImageView imageView) {
    this.rootView = rootView;
    this.insetsLayout = insetsLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `fragmentContainer` by its users. */
  @NonNull
  public WindowInsetsFrameLayout getFragmentContainer() {
    // No new lookup: this returns the reference bind stored, so both names reach one view.
    return insetsLayout;
  }

  @NonNull
  public static InsetsImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetsImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent affects only layout params; the view is not attached during inflation.
    View root = inflater.inflate(R.layout.insets_image_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetsImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // insetsLayout is checked first, so it is reported when both required views are missing.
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

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new InsetsImageCardBinding((ConstraintLayout) rootView, insetsLayout, imageView);
    }
    // The message names the id held in id, the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
