/*
 * Typed references to the background picker sheet: icon, title, tab strip, pager and card, found
 * once by id below a ConstraintLayout root. The inflate methods build dialog_background and pass
 * it to bind, which checks the five ids in field order and throws NullPointerException naming the
 * first one that is absent. The tab strip and pager are exposed separately, so linking tabs to
 * pages is left to the code that holds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the background picker sheet (dialog_background).
 */
public final class DialogBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MaterialCardView cardView;

  public DialogBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params unless attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field and id names differ here: imageView is found by R.id.sheetIcon and cardView by
      // R.id.sheetCard, so an id renamed in the layout has to change here too.
      id = R.id.sheetIcon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.sheetCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new DialogBackgroundBinding((ConstraintLayout) rootView, imageView, titleView, tabLayout, viewPager, cardView);
    }
    // Example: a layout without tabLayout reaches here with id set to R.id.tabLayout, giving a
    // message that ends in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
