/*
 * Inflates or binds the rich_toolbar layout and keeps its six image views with the
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and then hands it to bind. bind looks up colorIcon, fontBackgroundIcon,
 * hrIcon, imageIcon, indexAfterIcon and textSizeIcon in that order. Each view goes into the field
 * at the matching position. The first view not found stops the search and raises a
 * NullPointerException with its resource name. The eight-argument constructor builds the same
 * binding as the seven-argument one.
 */
package binding;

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
 * Binding of the rich-text toolbar's six icons (rich_toolbar).
 */
public final class RichToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the view ids: IDS_COLOR holds colorIcon, IDS_FONT_BACKGROUND
   * fontBackgroundIcon, IDS_HR hrIcon, IDS_IMAGE imageIcon, IDS_INDEX_AFTER indexAfterIcon and
   * IDS_TEXT_SIZE textSizeIcon.
   */
  @NonNull
  public final AppCompatImageView IDS_COLOR;

  @NonNull
  public final AppCompatImageView IDS_FONT_BACKGROUND;

  @NonNull
  public final AppCompatImageView IDS_HR;

  @NonNull
  public final AppCompatImageView IDS_IMAGE;

  @NonNull
  public final AppCompatImageView IDS_INDEX_AFTER;

  @NonNull
  public final AppCompatImageView IDS_TEXT_SIZE;

  public RichToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView IDS_COLOR, @NonNull AppCompatImageView IDS_FONT_BACKGROUND, @NonNull AppCompatImageView IDS_HR, @NonNull AppCompatImageView IDS_IMAGE, @NonNull AppCompatImageView IDS_INDEX_AFTER, @NonNull AppCompatImageView IDS_TEXT_SIZE) {
    this.rootView = rootView;
    this.IDS_COLOR = IDS_COLOR;
    this.IDS_FONT_BACKGROUND = IDS_FONT_BACKGROUND;
    this.IDS_HR = IDS_HR;
    this.IDS_IMAGE = IDS_IMAGE;
    this.IDS_INDEX_AFTER = IDS_INDEX_AFTER;
    this.IDS_TEXT_SIZE = IDS_TEXT_SIZE;
  }

  /** kind tells which list or screen built it; it is not kept. */
  public RichToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView IDS_COLOR, @NonNull AppCompatImageView IDS_FONT_BACKGROUND, @NonNull AppCompatImageView IDS_HR, @NonNull AppCompatImageView IDS_IMAGE, @NonNull AppCompatImageView IDS_INDEX_AFTER, @NonNull AppCompatImageView IDS_TEXT_SIZE, int kind) {
    this(rootView, IDS_COLOR, IDS_FONT_BACKGROUND, IDS_HR, IDS_IMAGE, IDS_INDEX_AFTER, IDS_TEXT_SIZE);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and nothing gives it parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens through the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.rich_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break reports the view that failed; e.g. with the
    // first three icons present and imageIcon absent, the message names imageIcon, and the later
    // icons are never searched.
    missingId: {
      id = R.id.colorIcon;
      AppCompatImageView IDS_COLOR = ViewBindings.findChildViewById(rootView, id);
      if (IDS_COLOR == null) {
        break missingId;
      }
      id = R.id.fontBackgroundIcon;
      AppCompatImageView IDS_FONT_BACKGROUND = ViewBindings.findChildViewById(rootView, id);
      if (IDS_FONT_BACKGROUND == null) {
        break missingId;
      }
      id = R.id.hrIcon;
      AppCompatImageView IDS_HR = ViewBindings.findChildViewById(rootView, id);
      if (IDS_HR == null) {
        break missingId;
      }
      id = R.id.imageIcon;
      AppCompatImageView IDS_IMAGE = ViewBindings.findChildViewById(rootView, id);
      if (IDS_IMAGE == null) {
        break missingId;
      }
      id = R.id.indexAfterIcon;
      AppCompatImageView IDS_INDEX_AFTER = ViewBindings.findChildViewById(rootView, id);
      if (IDS_INDEX_AFTER == null) {
        break missingId;
      }
      id = R.id.textSizeIcon;
      AppCompatImageView IDS_TEXT_SIZE = ViewBindings.findChildViewById(rootView, id);
      if (IDS_TEXT_SIZE == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // lookups have succeeded.
      return new RichToolbarBinding((ConstraintLayout) rootView, IDS_COLOR, IDS_FONT_BACKGROUND, IDS_HR, IDS_IMAGE, IDS_INDEX_AFTER, IDS_TEXT_SIZE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
