/*
 * A view binding for one reason_item row. inflate builds the row, and bind finds its single
 * TextView, throwing with the id's resource name if it is missing. Both rootView and root refer to
 * the same ConstraintLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one feedback reason row (reason_item).
 */
public final class ReasonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Takes a title view that has already been found; bind is what normally builds a binding.
   */
  public ReasonItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = rootView;
    this.titleText = titleText;
  }

  /** kind and selected tell which list built it; they are not kept. */
  public ReasonItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, int kind, boolean selected) {
    // Delegates to the two-view constructor, so the extra arguments change nothing about the
    // binding.
    this(rootView, titleText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets bind run before the row is added, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.reason_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up under the pagerTitle id.
      id = R.id.pagerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ReasonItemBinding((ConstraintLayout) rootView, titleText);
    }
    // The message ends in the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
