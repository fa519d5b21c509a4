/*
 * Binds reminder_time into a holder with the included toolbar as a nested ToolbarBinding, a
 * platform TimePicker and two buttons. inflate creates the tree, and bind resolves the four ids in
 * order, throwing with the name of the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarBinding;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the setup step that picks the reminder time (reminder_time).
 */
public final class ReminderTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id includeHeader and wrapped by ToolbarBinding, so the include must
   * carry the children that ToolbarBinding.bind expects.
   */
  @NonNull
  public final ToolbarBinding includeLayout;

  /**
   * An android.widget.TimePicker, not a compat widget.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton secondaryButton;

  public ReminderTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding includeLayout, @NonNull TimePicker timePicker, @NonNull AppCompatButton button, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.timePicker = timePicker;
    this.button = button;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent adds the root to parent
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.reminder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeHeader;
      // The include is found as a plain View first so that ToolbarBinding.bind can resolve its own
      // children. If that call throws, the later ids are never checked.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      ToolbarBinding includeLayout = ToolbarBinding.bind(includeLayoutView);
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      // The primary button comes from the id button and the other from secondaryButton; both are
      // required.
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

      // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ReminderTimeBinding((ConstraintLayout) rootView, includeLayout, timePicker, button, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
