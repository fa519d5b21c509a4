/*
 * Holds the bar chart's root ConstraintLayout and its RecyclerView, which bind() finds once; both
 * inflate overloads end in bind(), which throws when the list view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the mood bar chart (bar_chart).
 */
public final class BarChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvMoods;

  public BarChartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvMoods) {
    this.rootView = rootView;
    this.rcvMoods = rcvMoods;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public BarChartBinding(@NonNull ConstraintLayout rootView, int kind, @NonNull RecyclerView rcvMoods) {
    this(rootView, rcvMoods);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent; it is attached separately, and only when asked.
    View root = inflater.inflate(R.layout.bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartBinding bind(@NonNull View rootView) {
    int id;
    // break leaves the labelled block for the error path below, where id still names the view that
    // was not found.
    missingId: {
      // rcvMoods is looked up under the id recyclerView, so the layout must give its list that id.
      id = R.id.recyclerView;
      RecyclerView rcvMoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoods == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BarChartBinding((ConstraintLayout) rootView, rcvMoods);
    }
    // getResourceName gives the full package:type/name form, so the message ends in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
