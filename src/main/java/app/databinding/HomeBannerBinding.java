package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;
import com.google.android.material.card.MaterialCardView;
import com.youth.banner.Banner;
import profile.ProfileHeaderBinding;

/**
 * Twelve views of one layout. headerInclude and footerInclude are held by their own declared types
 * and stored exactly as passed.
 */
public final class HomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ProfileHeaderBinding headerInclude;

  @NonNull
  public final CalendarDayBinder footerInclude;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Four AppCompatTextView parameters come in a row and are told apart only by position. A
   * MaterialCardView also fits the cardView parameter, since it extends CardView.
   */
  public HomeBannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Banner banner, @NonNull final ConstraintLayout contentLayout,
      @NonNull final MaterialCardView materialCard, @NonNull final CardView cardView,
      @NonNull final AppCompatImageView avatar,
      @NonNull final ProfileHeaderBinding headerInclude,
      @NonNull final CalendarDayBinder footerInclude,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView valueText,
      @NonNull final AppCompatTextView actionText) {
    // Fields are assigned in parameter order. A reordered call still compiles but mislabels the
    // views.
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

  /**
   * Returns rootView, not contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
