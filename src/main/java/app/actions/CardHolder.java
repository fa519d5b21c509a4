package app.actions;

import app.bindings.PhotoItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.D0_2;

/**
 * Photo item holder for MixedItemAdapter. The root is cast to ConstraintLayout, so a layout with
 * another root type fails here.
 */
public final class CardHolder extends D0_2 {
    public final MixedItemAdapter adapter;
    public final PhotoItemBinding binding;

    public CardHolder(MixedItemAdapter mixedItemAdapter, PhotoItemBinding photoItemBinding) {
        super((ConstraintLayout) photoItemBinding.root);
        this.adapter = mixedItemAdapter;
        this.binding = photoItemBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public MixedItemAdapter getOwner() {
        return adapter;
    }
}
