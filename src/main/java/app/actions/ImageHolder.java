package app.actions;

import app.databinding.CalendarDayBinder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.D0_2;

/**
 * Calendar day holder for MultiTypeAdapter. The root is cast to ConstraintLayout, so the day
 * layout needs that root type.
 */
public final class ImageHolder extends D0_2 {
    public final MultiTypeAdapter adapter;
    public final CalendarDayBinder binding;

    public ImageHolder(MultiTypeAdapter multiTypeAdapter, CalendarDayBinder calendarDayBinder) {
        super((ConstraintLayout) calendarDayBinder.root);
        this.adapter = multiTypeAdapter;
        this.binding = calendarDayBinder;
    }
}
