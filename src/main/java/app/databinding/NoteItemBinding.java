/*
 * Binds one note_item row: an inner layout, a card, two images, three texts and a line view.
 * inflate builds the row and calls bind, which looks up the eight children in a fixed order and
 * throws a NullPointerException naming the first one missing. Several fields are filled from IDs
 * with other names, so the field name does not show which view in the layout it holds; the lookups
 * in bind are the only record of the mapping.
 */
package app.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.quatatec.diarywithlock.R;

/**
 * Binding of one note row (note_item).
 */
public final class NoteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View lineView;

  public NoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    // root and rootView always point to the same row root.
    this.root = rootView;
    this.layout = layout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching. The explicit addView runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in this order, and the exception names the first one missing. For
      // example, a row lacking both cardView and dateText reports cardView.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      // imageView is filled from R.id.fontBackgroundIcon and iconView from R.id.dialogIcon, so
      // when editing the layout, search by the ID rather than the field name.
      id = R.id.fontBackgroundIcon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.dialogIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      // contentText is filled from R.id.titleText, while titleText below is filled from
      // R.id.dialogTitle. Each field holds the view with that ID, not the one its name suggests.
      id = R.id.titleText;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.dialogTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.lineView;
      // lineView only has to be a View, so any view type carrying this ID passes the check.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new NoteItemBinding((ConstraintLayout) rootView, layout, cardView, imageView, iconView, contentText, dateText, titleText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
