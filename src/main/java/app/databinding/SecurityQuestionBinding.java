/*
 * Binds security_question into a holder with the question text, answer field, submit and back
 * controls and an illustration. inflate builds the tree, and bind finds each child by id in a
 * fixed order, throwing with the first missing id's name. Two fields differ from their ids:
 * submitButton comes from confirmButton and backButton from closeIcon. Callers may read the answer
 * field either directly or through getAnswerInput.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the security question screen (security_question).
 */
public final class SecurityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * getAnswerInput returns this same object, so both names always refer to one AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText answerView;

  @NonNull
  public final AppCompatTextView questionView;

  /**
   * An AppCompatImageView, not a button, bound from the id closeIcon.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView illustration;

  public SecurityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton, @NonNull AppCompatEditText answerView, @NonNull AppCompatTextView questionView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView illustration) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.answerView = answerView;
    this.questionView = questionView;
    this.backButton = backButton;
    this.illustration = illustration;
  }

  /** Read as `answerInput` by its users. */
  @NonNull
  public AppCompatEditText getAnswerInput() {
    return answerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. A true attachToParent adds the root to parent
    // below, so parent must be non-null.
    View root = inflater.inflate(R.layout.security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses confirmButton although the field is submitButton, so renaming that id in
      // the layout means changing this line too.
      id = R.id.confirmButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.answerView;
      AppCompatEditText answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }
      id = R.id.questionView;
      AppCompatTextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }
      // closeIcon supplies backButton; renaming either side alone leaves the binding reading the
      // old id.
      id = R.id.closeIcon;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      // Arguments are positional. backButton and illustration share a type, so swapping them
      // compiles but binds the wrong images.
      return new SecurityQuestionBinding((ConstraintLayout) rootView, submitButton, answerView, questionView, backButton, illustration);
    }
    // If only the submit control is missing, id is still confirmButton and the message reads
    // package:id/confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
