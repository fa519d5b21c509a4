/*
 * Binds the frame_with_button layout, whose root is a FrameLayout holding a single required button
 * with id confirmButton. inflate builds the view and passes it to bind, which throws a
 * NullPointerException if that button is absent.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class FrameWithButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the confirmButton id, not from an id named button.
   */
  @NonNull
  public final AppCompatButton button;

  public FrameWithButtonBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameWithButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; the view is attached below only if asked.
    View root = inflater.inflate(R.layout.frame_with_button, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has one possible outcome: either the button is found or the error
    // names confirmButton.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FrameWithButtonBinding((FrameLayout) rootView, button);
    }
    // Builds the error text from confirmButton's resource name, the only id that can be missing
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
