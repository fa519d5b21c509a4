package app.actions;

import app.bindings.ReasonItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Photo item holder for MixedItemAdapter. The root is cast to ConstraintLayout, so a layout with
 * another root type fails here.
 */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final ReasonItemBinding binding;

    public CardHolder(MixedItemAdapter mixedItemAdapter, ReasonItemBinding photoItemBinding) {
        super((ConstraintLayout) photoItemBinding.root);
        this.adapter = mixedItemAdapter;
        this.binding = photoItemBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public MixedItemAdapter getOwner() {
        return adapter;
    }
}
