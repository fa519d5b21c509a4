/*
 * Binds the calendar_screen layout: the calendar view, previous and next arrows, a month title, an
 * event list and two included sections, each wrapped in its own binding. Both inflate overloads go
 * through bind. bind resolves the ids in a fixed order and stops at the first absent one with a
 * NullPointerException carrying that id's resource name. getDaysOfWeekLayout exposes the
 * headerInclude field under a second name.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendar.view.CalendarView;

public final class CalendarScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * Binding for the include whose id is daysOfWeek; getDaysOfWeekLayout returns this same object.
   */
  @NonNull
  public final DaysOfWeekBinding headerInclude;

  /**
   * Binding for the include whose id is sidebar, built by SidebarBinding.bind.
   */
  @NonNull
  public final SidebarBinding sidebarInclude;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final AppCompatTextView monthTitle;

  public CalendarScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CalendarView calendar, @NonNull final FrameLayout frameLayout,
      @NonNull final AppCompatImageView previousButton,
      @NonNull final AppCompatImageView nextButton,
      @NonNull final DaysOfWeekBinding headerInclude,
      @NonNull final SidebarBinding sidebarInclude, @NonNull final RecyclerView eventList,
      @NonNull final AppCompatTextView monthTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.frameLayout = frameLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.headerInclude = headerInclude;
    this.sidebarInclude = sidebarInclude;
    this.eventList = eventList;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `daysOfWeekLayout` by its users. */
  @NonNull
  public DaysOfWeekBinding getDaysOfWeekLayout() {
    // Returns the stored reference, so both names share one DaysOfWeekBinding rather than two
    // copies.
    return headerInclude;
  }

  @NonNull
  public static CalendarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root comes back detached and is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to size layout params; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.calendar_screen, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: calendar, frameLayout, the two arrows, both includes, eventList,
    // then monthTitle. Only the first missing view is ever reported.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.previousButton;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.daysOfWeek;
      // The include is found as a plain View and only afterwards wrapped by
      // DaysOfWeekBinding.bind, so an absent include is reported under its own id.
      View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludeView == null) {
        break missingId;
      }
      DaysOfWeekBinding headerInclude = DaysOfWeekBinding.bind(headerIncludeView);
      // id is reassigned only after the header binding exists, so a failure from here on never
      // names daysOfWeek.
      id = R.id.sidebar;
      View sidebarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (sidebarIncludeView == null) {
        break missingId;
      }
      SidebarBinding sidebarInclude = SidebarBinding.bind(sidebarIncludeView);
      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }
      id = R.id.monthTitle;
      AppCompatTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException at this
      // cast.
      return new CalendarScreenBinding((ConstraintLayout) rootView, calendar, frameLayout, previousButton, nextButton, headerInclude, sidebarInclude, eventList, monthTitle);
    }
    // After a break, id names the first view that was not found, and getResourceName turns it into
    // the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
