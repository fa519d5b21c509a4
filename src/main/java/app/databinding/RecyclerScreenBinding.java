/*
 * Binds the recycler_screen layout to its RecyclerView. The two-argument inflate does its own
 * lookup instead of calling bind. The three-argument overload builds on it and attaches
 * afterwards, while bind offers the same check for a view that already exists. All three paths
 * throw a NullPointerException naming recyclerView when the list is missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diarywithlock.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // Inflated detached; parent, which may be null, only supplies layout params.
    final View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    final int id = R.id.recyclerView;
    // Same lookup as bind, done inline, so this overload does not depend on bind.
    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
    // A missing list throws immediately, and the partly inflated root is discarded.
    if (recyclerView == null) {
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
    final ConstraintLayout rootView = (ConstraintLayout) root;
    return new RecyclerScreenBinding(rootView, recyclerView);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The binding is built before attaching, so a missing list throws before the view ever reaches
    // parent.
    RecyclerScreenBinding binding = inflate(inflater, parent);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Names recyclerView, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
