/*
 * Gives the passcode check screen typed references to its root layout, its insets frame and its
 * image view. Both inflate overloads inflate confirm_password without attaching it, add it to
 * parent only on request, and pass the root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when every view is found. Otherwise it throws a
 * NullPointerException that names the first missing ID. bind casts the root to ConstraintLayout,
 * so any other root fails with ClassCastException.
 */
package databinding;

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
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

/**
 * Binding of the passcode check screen (confirm_password).
 */
public final class ConfirmPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final AppCompatImageView imageView;

  public ConfirmPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull WindowInsetsFrameLayout insetsLayout, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.insetsLayout = insetsLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ConfirmPasswordBinding((ConstraintLayout) rootView, insetsLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
