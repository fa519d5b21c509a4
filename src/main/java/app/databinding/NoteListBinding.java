/*
 * Turns the note_list layout into a holder with final references to its root and five children:
 * the empty view, two images, the note list and the search field. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id, in a fixed order, and throws as soon
 * as one is absent. A holder can therefore only exist when every view was found under a
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the note search list (note_list).
 */
public final class NoteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final RecyclerView noteListRecyclerView;

  @NonNull
  public final SearchView searchView;

  public NoteListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivUser, @NonNull RecyclerView noteListRecyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.ivUser = ivUser;
    this.noteListRecyclerView = noteListRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done here by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and later ids are never checked.
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }
      id = R.id.noteListRecyclerView;
      RecyclerView noteListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noteListRecyclerView == null) {
        break missingId;
      }
      // The field searchView is bound from the id search_view, not from an id of the same name.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NoteListBinding((ConstraintLayout) rootView, emptyView, imageView, ivUser, noteListRecyclerView, searchView);
    }
    // getResourceName gives the full form, such as package:id/emptyView, so the message names the
    // exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
