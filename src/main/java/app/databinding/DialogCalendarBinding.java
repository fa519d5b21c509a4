/*
 * Typed references to the date picker dialog: the calendar grid, the included weekday row, the
 * month arrows, the title, and the cancel and OK buttons, all under a ConstraintLayout root. bind
 * looks up the seven ids in field order and throws NullPointerException naming the first one that
 * is absent. The weekday row is bound through DaysOfWeekBinding as soon as it is found. Callers
 * wire the arrows, buttons and calendar themselves through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendar.view.CalendarView;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the date picker dialog (dialog_calendar).
 */
public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The nested binding of the included row, whose root id here is daysOfWeek rather than the field
   * name.
   */
  @NonNull
  public final DaysOfWeekBinding layoutDaysOfWeek;

  @NonNull
  public final AppCompatImageView imgPreviousMonth;

  @NonNull
  public final AppCompatImageView imgNextMonth;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  public DialogCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView, @NonNull DaysOfWeekBinding layoutDaysOfWeek, @NonNull AppCompatImageView imgPreviousMonth, @NonNull AppCompatImageView imgNextMonth, @NonNull AppCompatTextView titleView, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.layoutDaysOfWeek = layoutDaysOfWeek;
    this.imgPreviousMonth = imgPreviousMonth;
    this.imgNextMonth = imgNextMonth;
    this.titleView = titleView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens before bind, so a layout missing a required view has already been added to
    // parent when bind throws.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      // CalendarView is the calendar library's grid view; this class only finds it and does none
      // of its setup.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.daysOfWeek;
      View layoutDaysOfWeekView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysOfWeekView == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a weekday row whose root is not a
      // LinearLayout fails here with ClassCastException, before the arrows and buttons are
      // checked.
      DaysOfWeekBinding layoutDaysOfWeek = DaysOfWeekBinding.bind(layoutDaysOfWeekView);
      id = R.id.imgPreviousMonth;
      AppCompatImageView imgPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMonth == null) {
        break missingId;
      }
      id = R.id.imgNextMonth;
      AppCompatImageView imgNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMonth == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // All seven lookups succeeded; the weekday row is stored as its binding, not as a raw view.
      return new DialogCalendarBinding((ConstraintLayout) rootView, calendarView, layoutDaysOfWeek, imgPreviousMonth, imgNextMonth, titleView, btnCancel, btnOk);
    }
    // With both buttons missing, id holds R.id.btnCancel at the break, so only btnCancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
