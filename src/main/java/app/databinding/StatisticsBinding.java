/*
 * Gives the statistics tab typed access to its charts, its counts, its mood list, its ad container
 * and two included sub-layouts. inflate turns R.layout.statistics into a view tree, and bind walks
 * it once in a fixed order, finding each required child by id. The two included layouts are bound
 * through their own binding classes, so a view missing inside one of them fails in that class's
 * bind. Four getters hand out some fields under other names. Every reference is fixed at
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.LayoutHeaderBinding;
import com.quatatec.diarywithlock.R;
import com.quatatec.diarywithlock.custom_view.barchart.BarChartView;
import com.quatatec.diarywithlock.custom_view.piechart.PieChartView;

/**
 * Binding of the mood statistics tab (statistics): bar chart, pie chart with its centre text, the two counts, the mood list and the ad container.
 */
public final class StatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChartView barChartA;

  @NonNull
  public final FrameLayout frameLayoutGoogle;

  /**
   * Bound through LayoutHeaderBinding from the view with id includeHeader, so it gives the shared
   * top bar's icon and title.
   */
  @NonNull
  public final LayoutHeaderBinding emptyStateView;

  /**
   * Bound through EmptyStateBinding from the view with id includeEmpty.
   */
  @NonNull
  public final EmptyStateBinding containerFisheye;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final RecyclerView rvListIcon;

  @NonNull
  public final AppCompatTextView tvHowOften;

  @NonNull
  public final AppCompatTextView tvFirstStat;

  @NonNull
  public final AppCompatTextView tvSecondStat;

  public StatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull BarChartView barChartA, @NonNull FrameLayout frameLayoutGoogle, @NonNull LayoutHeaderBinding emptyStateView, @NonNull EmptyStateBinding containerFisheye, @NonNull PieChartView pieChart, @NonNull RecyclerView rvListIcon, @NonNull AppCompatTextView tvHowOften, @NonNull AppCompatTextView tvFirstStat, @NonNull AppCompatTextView tvSecondStat) {
    this.rootView = rootView;
    this.barChartA = barChartA;
    this.frameLayoutGoogle = frameLayoutGoogle;
    this.emptyStateView = emptyStateView;
    this.containerFisheye = containerFisheye;
    this.pieChart = pieChart;
    this.rvListIcon = rvListIcon;
    this.tvHowOften = tvHowOften;
    this.tvFirstStat = tvFirstStat;
    this.tvSecondStat = tvSecondStat;
  }

  /** Read as `chartView` by its users. */
  @NonNull
  public BarChartView getChartView() {
    return barChartA;
  }

  /** Read as `pieCenterText` by its users. */
  @NonNull
  public AppCompatTextView getPieCenterText() {
    // The pie's centre text is the tvHowOften view; the getter only renames it, so both names
    // return one object.
    return tvHowOften;
  }

  /** Read as `firstCountText` by its users. */
  @NonNull
  public AppCompatTextView getFirstCountText() {
    return tvFirstStat;
  }

  /** Read as `secondCountText` by its users. */
  @NonNull
  public AppCompatTextView getSecondCountText() {
    return tvSecondStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root when asked,
    // so inflate never attaches it twice.
    View root = inflater.inflate(R.layout.statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and each sets id first. The first missing view ends the
      // block and is the one named in the exception.
      id = R.id.barChartA;
      BarChartView barChartA = ViewBindings.findChildViewById(rootView, id);
      if (barChartA == null) {
        break missingId;
      }
      id = R.id.frameLayoutGoogle;
      FrameLayout frameLayoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutGoogle == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The include's root must carry id includeHeader itself. It is found as a plain View and
      // handed to LayoutHeaderBinding.bind, which throws on its own if a view inside it is
      // missing.
      View emptyStateViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewView == null) {
        break missingId;
      }
      LayoutHeaderBinding emptyStateView = LayoutHeaderBinding.bind(emptyStateViewView);
      id = R.id.includeEmpty;
      View containerFisheyeView = ViewBindings.findChildViewById(rootView, id);
      if (containerFisheyeView == null) {
        break missingId;
      }
      // Like the header, the empty-state include is bound as soon as it is found, before the
      // remaining lookups run.
      EmptyStateBinding containerFisheye = EmptyStateBinding.bind(containerFisheyeView);
      id = R.id.pieChart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }
      id = R.id.rvListIcon;
      RecyclerView rvListIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvListIcon == null) {
        break missingId;
      }
      id = R.id.tvHowOften;
      AppCompatTextView tvHowOften = ViewBindings.findChildViewById(rootView, id);
      if (tvHowOften == null) {
        break missingId;
      }
      id = R.id.tvFirstStat;
      AppCompatTextView tvFirstStat = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStat == null) {
        break missingId;
      }
      id = R.id.tvSecondStat;
      AppCompatTextView tvSecondStat = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStat == null) {
        break missingId;
      }

      // Every required view was found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new StatisticsBinding((ConstraintLayout) rootView, barChartA, frameLayoutGoogle, emptyStateView, containerFisheye, pieChart, rvListIcon, tvHowOften, tvFirstStat, tvSecondStat);
    }
    // Reached only by a break, when id holds the first id that was not found. getResourceName
    // gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
