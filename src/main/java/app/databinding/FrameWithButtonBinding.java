package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root and its single button. Both references are fixed after construction.
 */
public final class FrameWithButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  public FrameWithButtonBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  /**
   * This is always the FrameLayout given to the constructor, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
