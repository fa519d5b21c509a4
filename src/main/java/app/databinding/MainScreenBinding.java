/*
 * Binds the main_screen layout: a bottom app bar with navigation, an insets-aware frame, a plain
 * frame, a floating action button, an image, a plain View and a ViewPager2. bind resolves these
 * eight ids in order and throws a NullPointerException on the first missing one. Six getters
 * return stored fields under other names, with no lookup of their own.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Found under the insetsLayout id and returned again by getFragmentContainer.
   */
  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  /**
   * Filled from the frameLayoutGoogle id; getAdContainer returns this same frame.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the addButton id and returned by getAddButton.
   */
  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * Filled from the imageView id; getBackgroundImage returns this same image.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A plain View bound from the gradientView id and returned by getGradientView.
   */
  @NonNull
  public final View divider;

  /**
   * The ViewPager2 from the pager id, also returned by getViewPager; no adapter is set here.
   */
  @NonNull
  public final ViewPager2 pager;

  public MainScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BottomAppBar bottomAppBar,
      @NonNull final BottomNavigationView bottomNavigation,
      @NonNull final WindowInsetsFrameLayout insetsLayout,
      @NonNull final FrameLayout frameContainer,
      @NonNull final FloatingActionButton actionButton,
      @NonNull final AppCompatImageView imageView, @NonNull final View divider,
      @NonNull final ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.insetsLayout = insetsLayout;
    this.frameContainer = frameContainer;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `fragmentContainer` by its users. */
  @NonNull
  public WindowInsetsFrameLayout getFragmentContainer() {
    // Returns the insetsLayout field, so both names reach one container.
    return insetsLayout;
  }

  /** Read as `adContainer` by its users. */
  @NonNull
  public FrameLayout getAdContainer() {
    // Returns frameContainer, the view bind found under frameLayoutGoogle.
    return frameContainer;
  }

  /** Read as `addButton` by its users. */
  @NonNull
  public FloatingActionButton getAddButton() {
    return actionButton;
  }

  /** Read as `backgroundImage` by its users. */
  @NonNull
  public AppCompatImageView getBackgroundImage() {
    return imageView;
  }

  /** Read as `gradientView` by its users. */
  @NonNull
  public View getGradientView() {
    return divider;
  }

  /** Read as `viewPager` by its users. */
  @NonNull
  public ViewPager2 getViewPager() {
    return pager;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent informs layout params only; the view is attached below if requested.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in field order, from bottomAppBar to pager, and the first one that
      // returns null ends the block.
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.insetsLayout;
      WindowInsetsFrameLayout insetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insetsLayout == null) {
        break missingId;
      }
      id = R.id.frameLayoutGoogle;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.addButton;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // divider is the view with the gradientView id, typed as a plain View.
      id = R.id.gradientView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new MainScreenBinding((ConstraintLayout) rootView, bottomAppBar, bottomNavigation, insetsLayout, frameContainer, actionButton, imageView, divider, pager);
    }
    // id holds the first missing view's id, which is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
