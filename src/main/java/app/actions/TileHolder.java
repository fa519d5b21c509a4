package app.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

/**
 * Holder for MixedItemAdapter. Its view is the binding's root.
 */
public final class TileHolder extends RecyclerView.ViewHolder {

    public final MixedItemAdapter adapter;
    public final TemplateItemBinding binding;

    public TileHolder(MixedItemAdapter parentAdapter, TemplateItemBinding itemLinkCardBinding) {
        super(itemLinkCardBinding.rootView);
        this.adapter = parentAdapter;
        this.binding = itemLinkCardBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public MixedItemAdapter getOwner() {
        return adapter;
    }
}
