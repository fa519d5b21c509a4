/*
 * Looks up the header's back image and title text inside a view that already exists and keeps them
 * with the root, failing at once when either is absent. There is no inflate, so callers pass a
 * view they already hold, through bind or through bindHeader. bind checks headerBack first and
 * then headerTitle. bindDay only hands the view on to DayCellBinding.bind and returns what that
 * gives back.
 */
package app.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the shared top bar (layout_header) as the backup and statistics screens read it; bindDay binds a calendar day cell.
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatTextView tvTitleBar;

  public LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnMenu, @NonNull AppCompatTextView tvTitleBar) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.tvTitleBar = tvTitleBar;
  }

  @NonNull
  public static LayoutHeaderBinding bindHeader(@NonNull View rootView) {
    // Gives the same result as bind; it is a second name for the same lookup.
    return bind(rootView);
  }

  @NonNull
  public static DayCellBinding bindDay(@NonNull View rootView) {
    return DayCellBinding.bind(rootView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched last, so after a break it names the missing view; e.g. with
    // headerBack found and headerTitle absent, the message names headerTitle.
    missingId: {
      id = R.id.headerBack;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }
      id = R.id.headerTitle;
      AppCompatTextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if both
      // children were found.
      return new LayoutHeaderBinding((ConstraintLayout) rootView, btnMenu, tvTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
