package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout;

/**
 * Same fields as InsetsImageCardBinding, but it is a separate type, so one cannot be passed where
 * the other is expected.
 */
public final class InsetsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout insetsLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Each reference is kept exactly as passed.
   */
  public InsetsImageBinding(@NonNull final ConstraintLayout rootView,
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
