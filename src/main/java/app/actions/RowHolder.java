package app.actions;

import app.databinding.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MixedItemAdapter. The binding root goes to the base holder without a cast.
 */
public final class RowHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final ImageItemBinding binding;

    public RowHolder(MixedItemAdapter mixedItemAdapter, ImageItemBinding rowBinding) {
        super(rowBinding.root);
        this.adapter = mixedItemAdapter;
        this.binding = rowBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public MixedItemAdapter getOwner() {
        return adapter;
    }
}
