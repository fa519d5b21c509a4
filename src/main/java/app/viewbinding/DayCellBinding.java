/*
 * Typed holder for one calendar_day_mood cell: inflate expands the layout and bind looks up the
 * day text and mood icon by id under the root, which is cast to ConstraintLayout. The first child
 * not found stops the lookup with a NullPointerException naming that resource.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one day cell of the calendar tab (calendar_day_mood): the day and its mood icon.
 */
public final class DayCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatImageView moodIcon;

  public DayCellBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dayText, @NonNull AppCompatImageView moodIcon) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.moodIcon = moodIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the cell's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the cell, not the parent, as the returned root; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.calendar_day_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCellBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id naming the view just missed.
    missingId: {
      id = R.id.dayText;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.moodIcon;
      AppCompatImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      return new DayCellBinding((ConstraintLayout) rootView, dayText, moodIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
