/*
 * Binds the edit_form layout, pairing two buttons and a text input with an included header bound
 * through LayoutHeaderBinding. Callers go through inflate or bind. bind resolves each required id
 * in turn and throws a NullPointerException naming the first one it cannot find.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * The text input found under the inputText id; this class neither reads nor writes its text.
   */
  @NonNull
  public final AppCompatEditText inputText;

  /**
   * The header is held as its own binding, built from the include with id includeHeader.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  public EditFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final AppCompatButton secondaryButton,
      @NonNull final AppCompatEditText inputText, @NonNull final LayoutHeaderBinding includeLayout) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.inputText = inputText;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so the code below
    // alone decides whether to attach.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order button, secondaryButton, inputText, includeHeader; the first one not
      // found ends the block.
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
      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include is looked up as a plain View first; LayoutHeaderBinding.bind runs only after
      // this null check passes.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);

      // The root has to be a ConstraintLayout; any other type throws ClassCastException here.
      return new EditFormBinding((ConstraintLayout) rootView, button, secondaryButton, inputText, includeLayout);
    }
    // Converts the remembered id into its resource name so the exception states which required
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
