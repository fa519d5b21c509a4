/*
 * Binds the reminder layout into a holder with ten row containers, the included header as a nested
 * HeaderBinding, two timer-picker containers, the switch and the time text. inflate builds the
 * tree and calls bind, which looks up fifteen ids in a fixed order and throws on the first one
 * that is missing, naming it. Several fields are named apart from their ids (firstRow from
 * reminderRow1, header from includeHeader, timeText from reminderTime). Layout edits must keep
 * those ids, not the field names, in step with bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatatec.diarywithlock.R;
import header.HeaderBinding;

/**
 * Binding of the reminder settings tab (reminder).
 */
public final class ReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * firstRow through tenthRow map in order to reminderRow1 through reminderRow10, and all ten are
   * required.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final ConstraintLayout fourthRow;

  @NonNull
  public final ConstraintLayout fifthRow;

  @NonNull
  public final ConstraintLayout sixthRow;

  @NonNull
  public final ConstraintLayout seventhRow;

  @NonNull
  public final ConstraintLayout eighthRow;

  @NonNull
  public final ConstraintLayout ninthRow;

  @NonNull
  public final ConstraintLayout tenthRow;

  /**
   * A nested binding for the included header, built by HeaderBinding.bind from the view found
   * under includeHeader.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * firstTimerPicker and secondTimerPicker are bound from reminderTimer1 and reminderTimer2.
   */
  @NonNull
  public final LinearLayoutCompat firstTimerPicker;

  @NonNull
  public final LinearLayoutCompat secondTimerPicker;

  @NonNull
  public final SwitchCompat reminderSwitch;

  /**
   * Bound from the id reminderTime.
   */
  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Ten ConstraintLayout parameters come in a row and are matched only by position.
   */
  public ReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstRow, @NonNull ConstraintLayout secondRow, @NonNull ConstraintLayout thirdRow, @NonNull ConstraintLayout fourthRow, @NonNull ConstraintLayout fifthRow, @NonNull ConstraintLayout sixthRow, @NonNull ConstraintLayout seventhRow, @NonNull ConstraintLayout eighthRow, @NonNull ConstraintLayout ninthRow, @NonNull ConstraintLayout tenthRow, @NonNull HeaderBinding header, @NonNull LinearLayoutCompat firstTimerPicker, @NonNull LinearLayoutCompat secondTimerPicker, @NonNull SwitchCompat reminderSwitch, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.header = header;
    this.firstTimerPicker = firstTimerPicker;
    this.secondTimerPicker = secondTimerPicker;
    this.reminderSwitch = reminderSwitch;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true the root is added to
    // parent below, so parent must be non-null.
    View root = inflater.inflate(R.layout.reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup exit to one shared throw. id is set before each
    // search, so if reminderRow4 is absent, id equals reminderRow4 at the break and rows 5 to 10
    // are never searched.
    missingId: {
      id = R.id.reminderRow1;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = R.id.reminderRow2;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = R.id.reminderRow3;
      ConstraintLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      id = R.id.reminderRow4;
      ConstraintLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }
      id = R.id.reminderRow5;
      ConstraintLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }
      id = R.id.reminderRow6;
      ConstraintLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }
      id = R.id.reminderRow7;
      ConstraintLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }
      id = R.id.reminderRow8;
      ConstraintLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }
      id = R.id.reminderRow9;
      ConstraintLayout ninthRow = ViewBindings.findChildViewById(rootView, id);
      if (ninthRow == null) {
        break missingId;
      }
      id = R.id.reminderRow10;
      ConstraintLayout tenthRow = ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      // The header is fetched as a plain View first, since only its id is known here;
      // HeaderBinding.bind then resolves its own children.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the timer, switch and time lookups. An exception from the header's own
      // binding therefore comes before any of those ids are checked.
      HeaderBinding header = HeaderBinding.bind(headerView);
      id = R.id.reminderTimer1;
      LinearLayoutCompat firstTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstTimerPicker == null) {
        break missingId;
      }
      id = R.id.reminderTimer2;
      LinearLayoutCompat secondTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondTimerPicker == null) {
        break missingId;
      }
      id = R.id.reminderSwitch;
      SwitchCompat reminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderSwitch == null) {
        break missingId;
      }
      id = R.id.reminderTime;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The ten rows share one type, so a swap would
      // compile and bind the wrong row.
      return new ReminderBinding((ConstraintLayout) rootView, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, eighthRow, ninthRow, tenthRow, header, firstTimerPicker, secondTimerPicker, reminderSwitch, timeText);
    }
    // The name has the form package:id/reminderRow4, so the message shows exactly which id stopped
    // the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
