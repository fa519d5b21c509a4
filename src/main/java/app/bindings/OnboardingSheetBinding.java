/*
 * A view binding for the onboarding_sheet layout. inflate builds the view tree, and bind finds the
 * five required children by id. The binding then holds direct references to the root
 * ConstraintLayout and those children, so callers reach them without findViewById. Any child that
 * is missing makes bind throw with that id's resource name.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the onboarding sheet (onboarding_sheet): icon, title, tabs and pages.
 */
public final class OnboardingSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialCardView card;

  /**
   * Takes views that have already been found; bind is what normally builds a binding.
   */
  public OnboardingSheetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull TabLayout tabs, @NonNull ViewPager2 pager, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.tabs = tabs;
    this.pager = pager;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets bind run before the view is added, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.onboarding_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block early, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.sheetIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.sheetTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.sheetCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new OnboardingSheetBinding((ConstraintLayout) rootView, icon, title, tabs, pager, card);
    }
    // The message ends in the full resource name; for example, a missing tabLayout gives a name of
    // the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
