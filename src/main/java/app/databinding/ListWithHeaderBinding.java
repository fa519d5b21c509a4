/*
 * Binds the list_with_header layout: an image, a RecyclerView and an included header wrapped in
 * LayoutHeaderBinding. inflate passes the tree to bind. bind checks the ids in the order
 * imageView, includeHeader, listView and throws a NullPointerException on the first one missing.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as LayoutHeaderBinding and built from the include whose id is includeHeader.
   */
  @NonNull
  public final LayoutHeaderBinding toolbarInclude;

  /**
   * The RecyclerView found under the listView id; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView listView;

  public ListWithHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageView,
      @NonNull final LayoutHeaderBinding toolbarInclude,
      @NonNull final RecyclerView listView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false, so the code below decides
    // attaching.
    View root = inflater.inflate(R.layout.list_with_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include root is looked up as a plain View; the header binding is built only after it
      // is known to exist.
      View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      LayoutHeaderBinding toolbarInclude = LayoutHeaderBinding.bind(toolbarIncludeView);
      // id is set to listView only after the header binding exists, so a missing list is never
      // reported as includeHeader.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ListWithHeaderBinding((ConstraintLayout) rootView, imageView, toolbarInclude, listView);
    }
    // id holds the first id that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
