package app.databinding;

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

/**
 * Binds the main screen. The root is the ConstraintLayout, not insetsLayout or frameContainer,
 * even though those are frames too.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments are stored in the order given. divider accepts any View, so the compiler cannot
   * catch an image view or other widget passed there by mistake.
   */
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

  /**
   * Callers that need the inset-handling frame must use insetsLayout, because getRoot always
   * returns the ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
