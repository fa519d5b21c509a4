/*
 * Binds the switch_rows layout: three containers, an image, an included header wrapped in
 * LayoutHeaderBinding, a switch and two text views. bind resolves eight ids and throws a
 * NullPointerException on the first missing one. Three getters reuse stored fields under other
 * names. getValueText instead searches the tree on each call for the view_0390 id, which bind does
 * not require.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.LayoutHeaderBinding;

public final class SwitchRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the secondaryLayout id.
   */
  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Built from the include whose id is includeHeader; the header binding type comes from the
   * app.viewbinding package.
   */
  @NonNull
  public final LayoutHeaderBinding includeLayout;

  /**
   * Filled from the switchReminder id; getSnoozeSwitch and getSwitch11 both return this same
   * object.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * Filled from the tvFirstSummary id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the dateText id and returned again by getTvSecondSummary.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public SwitchRowsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final ConstraintLayout firstRow, @NonNull final ConstraintLayout secondRow,
      @NonNull final AppCompatImageView imageView,
      @NonNull final LayoutHeaderBinding includeLayout,
      @NonNull final SwitchCompat toggleSwitch, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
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

  /** Read as `tvSecondSummary` by its users. */
  @NonNull
  public AppCompatTextView getTvSecondSummary() {
    // Returns subtitleText, the view bind found under dateText.
    return subtitleText;
  }

  /** Read as `snoozeSwitch` by its users. */
  @NonNull
  public SwitchCompat getSnoozeSwitch() {
    return toggleSwitch;
  }

  /** Read as `switch11` by its users. */
  @NonNull
  public SwitchCompat getSwitch11() {
    return toggleSwitch;
  }

  /** Read as `valueText` (the backup time) by the backup time picker. */
  @NonNull
  public AppCompatTextView getValueText() {
    // Not cached: each call runs findViewById from the root, which also checks the root itself and
    // returns the first view with the view_0390 id found at that moment.
    return rootView.findViewById(R.id.view_0390);
  }

  @NonNull
  public static SwitchRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.switch_rows, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run secondaryLayout, firstRow, secondRow, imageView, includeHeader,
      // switchReminder, tvFirstSummary, dateText, and the first miss ends the block.
      id = R.id.secondaryLayout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }
      id = R.id.firstRow;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = R.id.secondRow;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include root is found as a plain View and wrapped only after the null check.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      LayoutHeaderBinding includeLayout = LayoutHeaderBinding.bind(includeLayoutView);
      // The switch is looked up only after the header binding exists, so failures here name
      // switchReminder.
      id = R.id.switchReminder;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      id = R.id.tvFirstSummary;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.dateText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new SwitchRowsBinding((ConstraintLayout) rootView, secondaryLayout, firstRow, secondRow, imageView, includeLayout, toggleSwitch, titleText, subtitleText);
    }
    // The message names whichever id was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
