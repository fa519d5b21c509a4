/*
 * Binds the detail_layout layout: a button, a container and an included toolbar. bind builds the
 * object only after all three required views have been found. Three getters, getContainer,
 * getToolbar and getSignInButton, return the stored fields under other names.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the include whose id is includeHeader and wrapped by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  public DetailLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `container` by its users. */
  @NonNull
  public ConstraintLayout getContainer() {
    // Returns the contentLayout field that bind filled from the container id.
    return contentLayout;
  }

  /** Read as `toolbar` by its users. */
  @NonNull
  public ToolbarBinding getToolbar() {
    return toolbarInclude;
  }

  /** Read as `signInButton` by its users. */
  @NonNull
  public AppCompatButton getSignInButton() {
    // Returns the button field, which bind fills from the signInButton id.
    return button;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout params are not tailored to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs layout params here; attachToRoot is false whatever the caller passes.
    View root = inflater.inflate(R.layout.detail_layout, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which id appears in the error when several are missing:
      // signInButton is reported before container, and container before includeHeader.
      id = R.id.signInButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbarIncludeView);

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new DetailLayoutBinding((ConstraintLayout) rootView, button, contentLayout, toolbarInclude);
    }
    // id still holds the first missing view's id here, and its resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
