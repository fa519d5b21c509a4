/*
 * Holds typed references to the five child views of the dialog_simple layout, so callers need not
 * look them up by ID. A caller either calls inflate, which builds the layout and passes its root
 * to bind, or calls bind directly on a view that is already built. bind looks the children up in a
 * fixed order and throws at the first one it cannot find. The getters return the same objects as
 * the public fields under other names, so both ways of reading reach the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the simple confirm dialog (dialog_simple): icon, title, message, cancel and confirm.
 */
public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConfirm;

  /** The names the sign-in action (ActionClickListener, through app.dialogs) reads. */
  @NonNull
  public AppCompatImageView getIconView() {
    return imageIcon;
  }

  @NonNull
  public AppCompatTextView getTitleText() {
    return textTitle;
  }

  @NonNull
  public AppCompatTextView getMessageText() {
    return textDescription;
  }

  @NonNull
  public AppCompatButton getCancelButton() {
    return buttonCancel;
  }

  @NonNull
  public AppCompatButton getConfirmButton() {
    return buttonConfirm;
  }

  /**
   * Stores the references and does no lookups or checks, so a caller that builds the binding this
   * way skips the missing-view check that bind performs.
   */
  public DialogSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textDescription, @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonConfirm) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. With a
    // non-null parent the inflater still takes layout params from it. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the ID
    // being searched, so the exception names the first missing view. For example, if dialogTitle
    // is absent, id stays R.id.dialogTitle and dialogMessage is never looked up.
    missingId: {
      id = R.id.dialogIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.dialogTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.dialogMessage;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }
      id = R.id.dialogCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }
      id = R.id.dialogConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new DialogSimpleBinding((ConstraintLayout) rootView, imageIcon, textTitle, textDescription, buttonCancel, buttonConfirm);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
