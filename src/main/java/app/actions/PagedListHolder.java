package app.actions;

import app.viewbinding.NestedListBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Works like NestedListHolder, but its parent is an OptionAdapter whose fields are cast on the way
 * in.
 */
public final class PagedListHolder extends RecyclerView.ViewHolder {

    public final NestedListBinding binding;
    public final MixedItemAdapter adapter;

    public PagedListHolder(OptionAdapter optionAdapter, NestedListBinding nestedListBinding) {
        super((ConstraintLayout) nestedListBinding.root);
        this.binding = nestedListBinding;

        // optionAdapter.owner must be an ItemBinder and optionAdapter.selected must be a
        // RecycledViewPool, or the casts here fail.
        this.adapter = new MixedItemAdapter((ItemBinder) optionAdapter.owner);

        // Inject Adapter and shared ViewPool into the nested RecyclerView
        RecyclerView recyclerView = (RecyclerView) nestedListBinding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) optionAdapter.selected);
    }
}
