/*
 * Binds passcode_settings into a holder that exposes the included toolbar as its own nested
 * binding, four LinearLayoutCompat containers and two SwitchCompat controls. inflate produces the
 * view tree and passes it to bind. bind checks each id in a fixed order and builds the holder only
 * when every view is present. Otherwise it throws, naming the first missing id. All fields are
 * final, so the holder never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the passcode settings screen (passcode_settings).
 */
public final class PasscodeSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for the included toolbar layout rather than a plain view; the toolbar's
   * children are reached through this field.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayoutCompat swATMPs;

  @NonNull
  public final LinearLayoutCompat swChangePasscode;

  @NonNull
  public final LinearLayoutCompat swEmailRecovery;

  @NonNull
  public final LinearLayoutCompat swSetPasscode;

  @NonNull
  public final SwitchCompat switchATMPs;

  @NonNull
  public final SwitchCompat switchEmailRecovery;

  public PasscodeSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayoutCompat swATMPs, @NonNull LinearLayoutCompat swChangePasscode, @NonNull LinearLayoutCompat swEmailRecovery, @NonNull LinearLayoutCompat swSetPasscode, @NonNull SwitchCompat switchATMPs, @NonNull SwitchCompat switchEmailRecovery) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.swATMPs = swATMPs;
    this.swChangePasscode = swChangePasscode;
    this.swEmailRecovery = swEmailRecovery;
    this.swSetPasscode = swSetPasscode;
    this.switchATMPs = switchATMPs;
    this.switchEmailRecovery = switchEmailRecovery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root to parent below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.passcode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      // The include is first found as a plain View under the id includeToolbar, and only then
      // handed to IncludeToolbarBinding.bind for its own lookups.
      View includeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids are checked. Anything it throws therefore
      // surfaces before a missing container or switch would be reported.
      IncludeToolbarBinding includeToolbar = IncludeToolbarBinding.bind(includeToolbarView);
      id = R.id.swATMPs;
      LinearLayoutCompat swATMPs = ViewBindings.findChildViewById(rootView, id);
      if (swATMPs == null) {
        break missingId;
      }
      id = R.id.swChangePasscode;
      LinearLayoutCompat swChangePasscode = ViewBindings.findChildViewById(rootView, id);
      if (swChangePasscode == null) {
        break missingId;
      }
      id = R.id.swEmailRecovery;
      LinearLayoutCompat swEmailRecovery = ViewBindings.findChildViewById(rootView, id);
      if (swEmailRecovery == null) {
        break missingId;
      }
      id = R.id.swSetPasscode;
      LinearLayoutCompat swSetPasscode = ViewBindings.findChildViewById(rootView, id);
      if (swSetPasscode == null) {
        break missingId;
      }
      // The switches are looked up apart from the containers swATMPs and swEmailRecovery, so the
      // layout must declare both each container and its switch.
      id = R.id.switchATMPs;
      SwitchCompat switchATMPs = ViewBindings.findChildViewById(rootView, id);
      if (switchATMPs == null) {
        break missingId;
      }
      id = R.id.switchEmailRecovery;
      SwitchCompat switchEmailRecovery = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailRecovery == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four containers share one type, so
      // swapping two of them would still compile but bind the wrong views.
      return new PasscodeSettingsBinding((ConstraintLayout) rootView, includeToolbar, swATMPs, swChangePasscode, swEmailRecovery, swSetPasscode, switchATMPs, switchEmailRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
