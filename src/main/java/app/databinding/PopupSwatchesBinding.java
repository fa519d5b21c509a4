/*
 * Binds popup_swatches, a LinearLayout holding one RecyclerView for the swatch list. Only
 * parentless inflation is offered, after which bind checks that the list exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;

import com.quatatec.diarywithlock.R;

/** Binding of the colour and size popups' swatch list (popup_swatches). */
public final class PopupSwatchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView swatchList;

  public PopupSwatchesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView swatchList) {
    this.rootView = rootView;
    this.swatchList = swatchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates popup_swatches with no parent. */
  @NonNull
  public static PopupSwatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, so
    // the root's layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.popup_swatches, null, false));
  }

  @NonNull
  public static PopupSwatchesBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block: a missing list throws at once with
    // the id's resource name.
    int id = R.id.swatchList;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be an android.widget.LinearLayout, not the compat one, or this cast fails.
    return new PopupSwatchesBinding((LinearLayout) rootView, list);
  }
}
