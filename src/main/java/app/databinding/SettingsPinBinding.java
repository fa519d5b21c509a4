/*
 * Binds settings_pin into a holder for the header container, the back and fingerprint images, the
 * title, reset and cancel texts, the passcode view and the keypad. inflate produces the tree, and
 * bind resolves eight ids in a fixed order, returning the holder only when all of them are found.
 * A missing view ends the lookups at once and throws with that id's resource name. A tree lacking
 * any one of them, imgFingerprint for example, cannot be bound at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;
import com.quatatec.diarywithlock.custom_view.passcode.PasscodeView;
import com.quatatec.diarywithlock.custom_view.passcode.rounded_keyboard.RoundedKeyBoard;

/**
 * Binding of the passcode entry screen (settings_pin): title, passcode dots, keypad, back, fingerprint, reset and cancel.
 */
public final class SettingsPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFingerprint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * The view under the id passcodeView must be a PasscodeView. The generic lookup result is cast
   * on assignment in bind, so any other type throws ClassCastException there.
   */
  @NonNull
  public final PasscodeView passcodeView;

  /**
   * Likewise, the view under the id keyboard must be a RoundedKeyBoard, or the assignment in bind
   * throws.
   */
  @NonNull
  public final RoundedKeyBoard keyboard;

  public SettingsPinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgFingerprint, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvCancel, @NonNull PasscodeView passcodeView, @NonNull RoundedKeyBoard keyboard) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imgBack = imgBack;
    this.imgFingerprint = imgFingerprint;
    this.tvTitle = tvTitle;
    this.tvReset = tvReset;
    this.tvCancel = tvCancel;
    this.passcodeView = passcodeView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true the root is added to
    // parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves id at the first missing view
    // and skips all later ones.
    missingId: {
      id = R.id.headerLayout;
      // headerLayout is checked first. imgBack and the other children are searched from rootView
      // too, so they are found whether or not they sit inside headerLayout.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.imgFingerprint;
      AppCompatImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.passcodeView;
      // Assigning the generic result to a PasscodeView inserts a cast here, so a wrongly typed
      // view fails with ClassCastException rather than the missing-view exception.
      PasscodeView passcodeView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeView == null) {
        break missingId;
      }
      id = R.id.keyboard;
      RoundedKeyBoard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast fails.
      return new SettingsPinBinding((ConstraintLayout) rootView, headerLayout, imgBack, imgFingerprint, tvTitle, tvReset, tvCancel, passcodeView, keyboard);
    }
    // The resource name, such as package:id/tvReset, tells which of the eight ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
