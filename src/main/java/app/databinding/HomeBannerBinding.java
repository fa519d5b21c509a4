/*
 * Binds the home_banner layout: a Banner view, a container, two card views, an avatar image, four
 * text views and two includes that get their own bindings, ProgressBinding and FooterBinding.
 * inflate delegates to bind. bind resolves the eleven required ids in order and builds the object
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import includes.FooterBinding;
import com.google.android.material.card.MaterialCardView;
import com.youth.banner.Banner;
import bindings.ProgressBinding;

public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Banner widget found under the banner id; this class sets no pages or adapter on it.
   */
  @NonNull
  public final Banner banner;

  /**
   * Filled from the container id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView materialCard;

  /**
   * A plain CardView from the bannerCard id, separate from the MaterialCardView above.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from the imageView id.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Built from the includeProgress include and wrapped as a ProgressBinding.
   */
  @NonNull
  public final ProgressBinding headerInclude;

  /**
   * Wrapped as a FooterBinding around the include whose id is includeHeader.
   */
  @NonNull
  public final FooterBinding footerInclude;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  public HomeBannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Banner banner, @NonNull final ConstraintLayout contentLayout,
      @NonNull final MaterialCardView materialCard, @NonNull final CardView cardView,
      @NonNull final AppCompatImageView avatar,
      @NonNull final ProgressBinding headerInclude,
      @NonNull final FooterBinding footerInclude,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView valueText,
      @NonNull final AppCompatTextView actionText) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.materialCard = materialCard;
    this.cardView = cardView;
    this.avatar = avatar;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent affects only layout params; attachToRoot is false, so attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run banner, container, materialCard, bannerCard, imageView, both includes, then
      // the four texts, and the first miss ends the block.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.materialCard;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }
      id = R.id.bannerCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // Each include is found as a plain View first; its binding is created only after the null
      // check passes.
      id = R.id.includeProgress;
      View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludeView == null) {
        break missingId;
      }
      ProgressBinding headerInclude = ProgressBinding.bind(headerIncludeView);
      // id moves on to includeHeader only after ProgressBinding.bind has returned, so errors from
      // here on name later ids.
      id = R.id.includeHeader;
      View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (footerIncludeView == null) {
        break missingId;
      }
      FooterBinding footerInclude = FooterBinding.bind(footerIncludeView);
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
      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new HomeBannerBinding((ConstraintLayout) rootView, banner, contentLayout, materialCard, cardView, avatar, headerInclude, footerInclude, titleText, subtitleText, valueText, actionText);
    }
    // For example, if every view up to valueText exists but actionText does not, id still holds
    // actionText's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
