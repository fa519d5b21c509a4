package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

/**
 * Same fields as InsetsImageBinding, yet it is a distinct type, so the two are not
 * interchangeable.
 */
public final class InsetsImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * References are stored exactly as passed and never replaced.
   */
  public InsetsImageCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WindowInsetsFrameLayout insetsLayout,
      @NonNull final AppCompatImageView imageView) {
    this.rootView = rootView;
    this.insetsLayout = insetsLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
