/*
 * Holds one BackgroundAdapter row built from an ItemCardBinding. The binding's root becomes the
 * item view, and the adapter and binding stay reachable for bind code.
 */
package app.actions;

import app.databinding.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeckHolder extends RecyclerView.ViewHolder {
    public final BackgroundAdapter adapter;
    public final ItemCardBinding binding;

    public DeckHolder(BackgroundAdapter backgroundAdapter, ItemCardBinding itemCardBinding) {
        super(itemCardBinding.root);
        this.adapter = backgroundAdapter;
        this.binding = itemCardBinding;
    }
}
