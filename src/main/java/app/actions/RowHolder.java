package app.actions;

import app.databinding.RowBinding;

import androidx.recyclerview.widget.D0_2;

/**
 * Row holder for MixedItemAdapter. The binding root goes to the base holder without a cast.
 */
public final class RowHolder extends D0_2 {
    public final MixedItemAdapter adapter;
    public final RowBinding binding;

    public RowHolder(MixedItemAdapter mixedItemAdapter, RowBinding rowBinding) {
        super(rowBinding.root);
        this.adapter = mixedItemAdapter;
        this.binding = rowBinding;
    }
}
