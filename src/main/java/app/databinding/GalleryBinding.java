/*
 * Binds the gallery screen: a back image, a title, two permission texts and the list of photos.
 * inflate builds the layout and calls bind, and bind can also be called alone on a view that
 * already exists. bind checks the five children in a fixed order and throws a NullPointerException
 * naming the first one that is missing. The constructor only stores what it is given and looks
 * nothing up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the photo gallery screen (gallery).
 */
public final class GalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnGoBack;

  @NonNull
  public final AppCompatTextView tvGalleryTitle;

  @NonNull
  public final AppCompatTextView tvPermissionCamera;

  @NonNull
  public final AppCompatTextView tvPermissionLoadImg;

  @NonNull
  public final RecyclerView recyclerView;

  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnGoBack, @NonNull AppCompatTextView tvGalleryTitle, @NonNull AppCompatTextView tvPermissionCamera, @NonNull AppCompatTextView tvPermissionLoadImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.tvGalleryTitle = tvGalleryTitle;
    this.tvPermissionCamera = tvPermissionCamera;
    this.tvPermissionLoadImg = tvPermissionLoadImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout params but is attached only by the
    // explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found; for example, a missing recycler_view reports that name.
    missingId: {
      id = R.id.btnGoBack;
      AppCompatImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }
      // These IDs are snake_case while the fields are camelCase. The lookup uses the ID as
      // written, so R.id.tv_gallery_title fills tvGalleryTitle.
      id = R.id.tv_gallery_title;
      AppCompatTextView tvGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryTitle == null) {
        break missingId;
      }
      id = R.id.tv_permission_camera;
      AppCompatTextView tvPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCamera == null) {
        break missingId;
      }
      id = R.id.tv_permission_load_img;
      AppCompatTextView tvPermissionLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLoadImg == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the gallery root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new GalleryBinding((ConstraintLayout) rootView, btnGoBack, tvGalleryTitle, tvPermissionCamera, tvPermissionLoadImg, recyclerView);
    }
    // Runs only after a failed lookup and turns the stored ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
