/*
 * Binds the two_layout layout: two containers, an image and an included header wrapped in
 * LayoutHeaderBinding. inflate delegates to bind. bind checks secondaryLayout, firstRow, imageView
 * and includeHeader in that order and throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class TwoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  /**
   * Filled from the firstRow id.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Built from the include whose id is includeHeader.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  public TwoLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final ConstraintLayout firstRow, @NonNull final AppCompatImageView imageView,
      @NonNull final LayoutHeaderBinding includeLayout) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.firstRow = firstRow;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below if asked.
    View root = inflater.inflate(R.layout.two_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondaryLayout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }
      id = R.id.firstRow;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include is found as a plain View before it is wrapped, so an absent include is
      // reported under includeHeader.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // The header binding is created last, after every plain view has been found.
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new TwoLayoutBinding((ConstraintLayout) rootView, secondaryLayout, firstRow, imageView, includeLayout);
    }
    // The message gives the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
