/*
 * Holds typed references to the views of the animated_scroll layout, so callers do not repeat view
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id and throws a NullPointerException naming the first id it cannot find. Every
 * field is final and set once in the constructor, and getRoot, getNsvRv and getClNoData return
 * those stored references without any lookup of their own.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementing ViewBinding lets generic screen code reach the inflated tree through getRoot
 * without knowing this class.
 */
public final class AnimatedScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views exactly as given, without checking them; only bind guarantees each one was
   * really found in the tree.
   */
  public AnimatedScrollBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppCompatImageView backIcon,
      @NonNull final AppCompatImageView shareIcon,
      @NonNull final AppCompatImageView closeIcon,
      @NonNull final LottieAnimationView animationView,
      @NonNull final NestedScrollView nestedScroll,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.animationView = animationView;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `nsvRv` by its users. */
  @NonNull
  public NestedScrollView getNsvRv() {
    // No lookup happens here: this is the same object as the public nestedScroll field, so both
    // names act on one scroll view.
    return nestedScroll;
  }

  /** Read as `clNoData` by its users. */
  @NonNull
  public ConstraintLayout getClNoData() {
    return contentLayout;
  }

  @NonNull
  public static AnimatedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the returned root is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent while the view stays detached; attaching, if wanted, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.animated_scroll, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit; id is set before each lookup, so
    // after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // backIcon is whatever view carries the imageView id, and closeIcon further down is the view
      // with the sortIcon id.
      id = R.id.imageView;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }
      id = R.id.sortIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }
      id = R.id.readerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new AnimatedScrollBinding((ConstraintLayout) rootView, contentLayout, backIcon, shareIcon, closeIcon, animationView, nestedScroll, recyclerView);
    }
    // Reached only through a break. For example, if contentLayout is found but nothing has the
    // imageView id, id still holds imageView's id and the message carries its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
