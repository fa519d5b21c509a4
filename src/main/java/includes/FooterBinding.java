/*
 * Binds a header layout's root to its single back icon. bind finds the view with id headerBack and
 * keeps it with the root, or throws an exception that names the id it could not find.
 */
package includes;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the shared top bar (layout_header) as the theme screen reads it.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView footerIcon;

  public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView footerIcon) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBack;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast.
      return new FooterBinding((ConstraintLayout) rootView, footerIcon);
    }
    // Reached only when the labelled block was left, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
