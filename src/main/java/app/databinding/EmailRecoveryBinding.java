/*
 * Binds the email_recovery layout to typed fields, including a nested HeaderBackBinding for the
 * included top bar. bind first finds the include's root by R.id.includeHeader and hands it to
 * HeaderBackBinding.bind, which finds the back image and the title inside it. The remaining five
 * views are looked up on this screen's own root. A missing view anywhere ends in a
 * NullPointerException that names it, whether the nested bind fails or this one does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the recovery e-mail screen (email_recovery).
 */
public final class EmailRecoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included header rather than a view; its children are reached as
   * toolbar.imgBack and toolbar.tvTitle.
   */
  @NonNull
  public final HeaderBackBinding toolbar;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView btnResend;

  public EmailRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBackBinding toolbar, @NonNull AppCompatTextView tvEmail, @NonNull ConstraintLayout layoutSubmit, @NonNull AppCompatTextView tvSubmit, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView btnResend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.layoutSubmit = layoutSubmit;
    this.tvSubmit = tvSubmit;
    this.progressBar = progressBar;
    this.btnResend = btnResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.email_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRecoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeHeader;
      // The include is found as a plain View because its type is checked only by the nested bind,
      // which casts it to ConstraintLayout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // A missing child of the header throws from HeaderBackBinding.bind with that child's name,
      // before any lookup below runs.
      HeaderBackBinding toolbar = HeaderBackBinding.bind(toolbarView);
      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.layoutSubmit;
      ConstraintLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }
      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.btnResend;
      AppCompatTextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      return new EmailRecoveryBinding((ConstraintLayout) rootView, toolbar, tvEmail, layoutSubmit, tvSubmit, progressBar, btnResend);
    }
    // id here is the last ID tried, which is the first view that could not be found, for example
    // R.id.tvSubmit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
