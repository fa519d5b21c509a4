/*
 * Typed holder for the mood picker layout, built the way view binding classes are: inflate expands
 * mood_picker and bind finds the button, card and list below the root by id. The first missing
 * child ends the lookup with a NullPointerException naming its resource, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package app.ui.mood;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the mood picker dialog (mood_picker).
 */
public final class MoodPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes already found views; nothing is checked here, so bind is the path that verifies them.
   */
  public MoodPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public MoodPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView, int kind) {
    this(rootView, button, cardView, recyclerView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added by hand, so the binding's root is the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.mood_picker, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodPickerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the error path can name the missing one.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MoodPickerBinding((ConstraintLayout) rootView, button, cardView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
