/*
 * Binds the settings_rows layout: a button, four row containers, an image, an included header
 * bound through LayoutHeaderBinding, a switch and two text views. bind resolves the ten required
 * ids in the order the fields are declared. It throws a NullPointerException naming the first
 * missing one. getSwitch1 returns the toggleSwitch field under another name.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.layout.LayoutHeaderBinding;

public final class SettingsRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * row1 to row4 are separate fields with distinct ids row1 to row4, and none of them is optional.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

  /**
   * Filled from the imageView id.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Built from the include whose id is includeLayout, not includeHeader.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  /**
   * Found under the toggleSwitch id and also returned by getSwitch1.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public SettingsRowsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final ConstraintLayout row1,
      @NonNull final ConstraintLayout row2, @NonNull final ConstraintLayout row3,
      @NonNull final ConstraintLayout row4, @NonNull final AppCompatImageView imageView,
      @NonNull final LayoutHeaderBinding includeLayout,
      @NonNull final SwitchCompat toggleSwitch,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `switch1` by its users. */
  @NonNull
  public SwitchCompat getSwitch1() {
    // Same SwitchCompat as the toggleSwitch field; no second lookup happens.
    return toggleSwitch;
  }

  @NonNull
  public static SettingsRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.settings_rows, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run button, row1 to row4, imageView, includeLayout, toggleSwitch, titleText,
      // subtitleText, and the first missing id ends the block.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = R.id.row4;
      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.includeLayout;
      // The include root is found as a plain View before LayoutHeaderBinding.bind wraps it.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);
      // id moves on only after the header binding exists, so later failures never name
      // includeLayout.
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new SettingsRowsBinding((ConstraintLayout) rootView, button, row1, row2, row3, row4, imageView, includeLayout, toggleSwitch, titleText, subtitleText);
    }
    // id holds the first id that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
