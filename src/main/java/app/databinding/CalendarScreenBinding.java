package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendar.view.CalendarView;
import app.delegate.TaggedDelegate;

/**
 * Binds the calendar screen. calendar is the library CalendarView, while headerInclude and
 * sidebarInclude are held by their own declared types.
 */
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

  @NonNull
  public final TaggedDelegate headerInclude;

  @NonNull
  public final SidebarBinding sidebarInclude;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final AppCompatTextView monthTitle;

  /**
   * previousButton and nextButton are both AppCompatImageView. Swapping them compiles and reverses
   * navigation wherever the fields are used.
   */
  public CalendarScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CalendarView calendar, @NonNull final FrameLayout frameLayout,
      @NonNull final AppCompatImageView previousButton,
      @NonNull final AppCompatImageView nextButton,
      @NonNull final TaggedDelegate headerInclude,
      @NonNull final SidebarBinding sidebarInclude, @NonNull final RecyclerView eventList,
      @NonNull final AppCompatTextView monthTitle) {
    // Assignments follow parameter order.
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

  /**
   * Returns the ConstraintLayout, not frameLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
