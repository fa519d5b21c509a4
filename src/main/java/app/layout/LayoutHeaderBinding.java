/*
 * Binds the shared top bar that several screens include. bind finds the back icon and the title
 * under the bar's root and keeps them with the root. getBackButton and getImageBack return the
 * same view object. There is no inflate; the bar is bound from a view found inside an enclosing
 * layout.
 */
package app.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the shared top bar (layout_header): its back icon and title. The screens that include it read the icon as backButton or imageBack and the title as textTitle.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id headerBack.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from the view with id headerTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /** Read as `backButton` by its users. */
  @NonNull
  public AppCompatImageView getBackButton() {
    return imageView;
  }

  /** Read as `imageBack` by its users. */
  @NonNull
  public AppCompatImageView getImageBack() {
    return imageView;
  }

  /** Read as `textTitle` by its users. */
  @NonNull
  public AppCompatTextView getTextTitle() {
    return titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, and the icon is searched first. If both views are missing,
      // the exception names headerBack.
      id = R.id.headerBack;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.headerTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both views were found. The bar's root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new LayoutHeaderBinding((ConstraintLayout) rootView, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
