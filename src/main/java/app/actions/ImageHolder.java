/*
 * Holds one MultiTypeAdapter row built from a FontItemBinding. The binding's root is cast to
 * ConstraintLayout to become the item view, so a root of any other type throws ClassCastException.
 */
package app.actions;

import app.databinding.FontItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final FontItemBinding binding;

    public ImageHolder(MultiTypeAdapter multiTypeAdapter, FontItemBinding calendarDayBinder) {
        super((ConstraintLayout) calendarDayBinder.root);
        this.adapter = multiTypeAdapter;
        this.binding = calendarDayBinder;
    }
}
