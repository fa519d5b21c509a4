/*
 * Gives one day bar of the mood chart typed access to its bar container, its two progress bars and
 * its day label. The layout is inflated by either inflate overload and passed to bind, which looks
 * up the four children in a fixed order. If a child is missing, bind throws a NullPointerException
 * naming that ID; otherwise it casts the root to ConstraintLayout and returns the binding. Both
 * constructors store the same four views and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one day bar of the mood chart (mood_item).
 */
public final class MoodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the ID moodContainer, although the field is named container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar positiveProgressBar;

  @NonNull
  public final ProgressBar negativeProgressBar;

  @NonNull
  public final AppCompatTextView dayText;

  public MoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ProgressBar positiveProgressBar, @NonNull ProgressBar negativeProgressBar, @NonNull AppCompatTextView dayText) {
    this.rootView = rootView;
    this.container = container;
    this.positiveProgressBar = positiveProgressBar;
    this.negativeProgressBar = negativeProgressBar;
    this.dayText = dayText;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public MoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ProgressBar positiveProgressBar, @NonNull ProgressBar negativeProgressBar, @NonNull AppCompatTextView dayText, int kind) {
    this(rootView, container, positiveProgressBar, negativeProgressBar, dayText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root. The
    // view is added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mood_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moodContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.positiveProgressBar;
      ProgressBar positiveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (positiveProgressBar == null) {
        break missingId;
      }
      id = R.id.negativeProgressBar;
      ProgressBar negativeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (negativeProgressBar == null) {
        break missingId;
      }
      id = R.id.dayText;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new MoodItemBinding((ConstraintLayout) rootView, container, positiveProgressBar, negativeProgressBar, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
