package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * backIcon, shareIcon and closeIcon are all AppCompatImageView. Swapping them at the call site
 * compiles and mis-wires their actions.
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
   * rootView and contentLayout also share a type. The only other views are the Lottie animation,
   * the scroll container and the list.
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

  /**
   * Returns rootView, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
