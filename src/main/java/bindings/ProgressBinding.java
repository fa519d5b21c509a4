/*
 * Wraps a view that is itself the ProgressBar, with no child lookups; the two-argument constructor
 * builds the same binding.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of an included ProgressBar (layout_progress); the root is the bar.
 */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  /** kind tells which screen built it; it is not kept. */
  public ProgressBinding(@NonNull ProgressBar rootView, int kind) {
    this(rootView);
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // No id is checked: a root that is not a ProgressBar throws ClassCastException here rather
    // than a missing-view error.
    return new ProgressBinding((ProgressBar) rootView);
  }
}
