/*
 * Holds one MultiTypeAdapter row built from an ItemCardBinding. The binding's root becomes the
 * item view, and both references stay available for binding.
 */
package app.actions;

import app.databinding.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GridHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ItemCardBinding binding;

    public GridHolder(MultiTypeAdapter multiTypeAdapter, ItemCardBinding itemCardBinding) {
        super(itemCardBinding.root);
        this.adapter = multiTypeAdapter;
        this.binding = itemCardBinding;
    }
}
