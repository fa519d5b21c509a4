/*
 * Wraps a weekday row that is already inflated, such as the one included in the calendar dialog,
 * by casting its root to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the row of seven weekday titles (days_of_week); users walk the root's children.
 */
public final class DaysOfWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DaysOfWeekBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysOfWeekBinding bind(@NonNull View rootView) {
    // No child lookups are made, so this cannot raise the missing-view error; a root of another
    // type throws ClassCastException.
    return new DaysOfWeekBinding((LinearLayout) rootView);
  }
}
