/*
 * Holds a row that contains its own RecyclerView. It builds a new MixedItemAdapter around the
 * paging adapter's owner for that inner list. It also gives the inner list the paging adapter's
 * shared view pool, so inner lists in different rows reuse one another's views.
 */
package app.actions;

import app.viewbinding.NestedListBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedListHolder extends RecyclerView.ViewHolder {
    public final NestedListBinding binding;
    public final MixedItemAdapter adapter;

    public NestedListHolder(NotesPagingAdapter notesPagingAdapter, NestedListBinding nestedListBinding) {
        super((ConstraintLayout) nestedListBinding.root);
        this.binding = nestedListBinding;
        this.adapter = new MixedItemAdapter(notesPagingAdapter.owner);
        RecyclerView recyclerView = (RecyclerView) nestedListBinding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setRecycledViewPool(notesPagingAdapter.viewPool);
    }
}
