package app.actions;

import app.databinding.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for OptionAdapter items. It keeps both the adapter and the card binding.
 */
public final class ChipHolder extends RecyclerView.ViewHolder {

    public final OptionAdapter adapter;
    public final ItemCardBinding binding;

    public ChipHolder(OptionAdapter chipAdapter, ItemCardBinding chipBinding) {

        super(chipBinding.root);

        this.adapter = chipAdapter;
        this.binding = chipBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public OptionAdapter getOwner() {
        return adapter;
    }
}
