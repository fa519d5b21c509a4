/*
 * Wraps the layout_empty_state card, whose image and got-it text are found by bind. It also serves
 * as a holder for an image row built elsewhere through the three-argument constructor. Both
 * constructors set root and rootView to the same view, and imgEmptyState holds whichever image was
 * passed in. There is no inflate here, so the view must already exist before bind or a constructor
 * is called.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the empty-state card (layout_empty_state); the image lists build it around their own image row, where `image` is that row's image.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root under the name its users read. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imgEmptyState;

  @NonNull
  public final AppCompatTextView tvGotIt;

  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgEmptyState, @NonNull AppCompatTextView tvGotIt) {
    this.rootView = rootView;
    // root is the same object as rootView, so getRoot() and the root field always return one view.
    this.root = rootView;
    this.imgEmptyState = imgEmptyState;
    this.tvGotIt = tvGotIt;
  }

  /** An image row of an image list (preview); kind tells which list built it. It has no button. */
  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, int kind) {
    this.rootView = rootView;
    this.root = rootView;
    this.imgEmptyState = image;
    this.tvGotIt = null;
  }

  /** Read as `image` by its users. */
  @NonNull
  public AppCompatImageView getImage() {
    return imgEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the text, so when both are missing the exception names
      // imgEmptyState.
      id = R.id.imgEmptyState;
      AppCompatImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }
      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The cast requires the card's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new EmptyStateBinding((ConstraintLayout) rootView, imgEmptyState, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
