/*
 * Holds a ConstraintLayout root and one content child, in the shape of a view binding. It comes
 * either from view_history, where inflate and bind look the child up by R.id.moodIcon, or from
 * code with any root and child, as the time picker dialog builds it. getImage casts content back
 * to an image view, so it works only when content is one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of a root with one content view: a full-screen image page (view_history), where `image` is that view, or the time picker dialog.
 */
public final class BarChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View content;

  public BarChartBinding(@NonNull ConstraintLayout rootView, @NonNull View content) {
    this.rootView = rootView;
    // root and rootView are the same object, so either name reaches the one view.
    this.root = rootView;
    this.content = content;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public BarChartBinding(@NonNull ConstraintLayout rootView, int kind, @NonNull View content) {
    this(rootView, content);
  }

  /** Read as `image` by its users. */
  @NonNull
  public AppCompatImageView getImage() {
    // Throws ClassCastException for any other content, such as the time picker view.
    return (AppCompatImageView) content;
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
    // Inflated unattached and added manually, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartBinding bind(@NonNull View rootView) {
    // Only one child is required, so id still holds R.id.moodIcon on the error path.
    int id;
    missingId: {
      id = R.id.moodIcon;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new BarChartBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
