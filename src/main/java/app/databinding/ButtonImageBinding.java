/*
 * Binds the button_image layout: two buttons, an image and an included header whose own binding is
 * built by LayoutHeaderBinding.bind. inflate creates the tree and passes it to bind. bind checks
 * each id in a fixed order and throws a NullPointerException on the first one that is missing.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class ButtonImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The include is held as its own binding object, not as a raw View, so its children are reached
   * through includeLayout.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  public ButtonImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final AppCompatButton secondaryButton,
      @NonNull final AppCompatImageView imageView,
      @NonNull final LayoutHeaderBinding includeLayout) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false, so the view is either
    // added explicitly below or left detached for the caller.
    View root = inflater.inflate(R.layout.button_image, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include root is first found as a plain View by its include id. A missing include is
      // therefore reported under includeHeader before any header binding is attempted.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // The header binding is created inside the success path, so a ButtonImageBinding is never
      // constructed without one.
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);

      return new ButtonImageBinding((ConstraintLayout) rootView, button, secondaryButton, imageView, includeLayout);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception text
    // is readable; for example it names includeHeader when only that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
