/*
 * Wraps a side card that was already inflated. bind finds its image and its tvGotIt text among the
 * root's descendants and stores them with the root. There is no inflate, so the card's views come
 * from a layout inflated elsewhere.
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
 * Binding of the calendar screen's side card (sidebar).
 */
public final class SidebarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvGotIt;

  public SidebarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvGotIt) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field imageView is filled from the view with id sidebarImage.
      id = R.id.sidebarImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // Both children were found, but the root itself must be a ConstraintLayout or the cast
      // throws.
      return new SidebarBinding((ConstraintLayout) rootView, imageView, tvGotIt);
    }
    // Reached only by a break, when id holds the first id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
