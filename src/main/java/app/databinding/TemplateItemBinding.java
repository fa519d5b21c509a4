/*
 * Wraps a template row that was already inflated. bind finds the image, description and title
 * among the root's descendants and builds the binding with kind 0. There is no inflate, so the row
 * view comes from elsewhere. A missing child ends bind with a NullPointerException naming its id.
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
 * Binding of one template row (template_item).
 */
public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Filled from the view with id templateTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /** kind tells which list built it; it is not kept. */
  public TemplateItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, int kind) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported: imageView, then
      // descriptionText, then templateTitle.
      id = R.id.imageView;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.templateTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // bind always passes kind 0. The root must be a ConstraintLayout, or the cast throws.
      return new TemplateItemBinding((ConstraintLayout) rootView, image, description, title, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
