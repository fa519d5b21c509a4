/*
 * Binds the two_layout_include layout: two containers and an included header wrapped in
 * LayoutHeaderBinding. inflate passes the tree to bind. bind checks the ids layout,
 * secondaryLayout and includeHeader in that order and throws a NullPointerException naming the
 * first missing one.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class TwoLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id named layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  /**
   * Built from the include whose id is includeHeader.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  public TwoLayoutIncludeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final LayoutHeaderBinding includeLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.secondaryLayout = secondaryLayout;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false.
    View root = inflater.inflate(R.layout.two_layout_include, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLayoutIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is checked first, so it is reported when several views are missing.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.secondaryLayout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // The header binding is made only after the include root passed its null check.
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new TwoLayoutIncludeBinding((ConstraintLayout) rootView, layout, secondaryLayout, includeLayout);
    }
    // Converts the remembered id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
