/*
 * Number picker listener that copies each newly chosen value into the reminder's day count.
 */
package app.backup;

import android.widget.NumberPicker;

import model.TimerReminder;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final TimerReminder target;

    public ValueChangeListener(TimerReminder target) {
        super();
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimerReminder summary;
        // With a null reminder, value changes do nothing.
        if ((summary = this.target) != null) {
            summary.setDays(newVal);
        }
    }
}
