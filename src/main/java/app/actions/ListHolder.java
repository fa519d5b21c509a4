package app.actions;

import app.databinding.EmptyStateBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty state holder for ImageListAdapter. The root goes to the base holder uncast.
 */
public final class ListHolder extends RecyclerView.ViewHolder {

    public final ImageListAdapter adapter;
    public final EmptyStateBinding binding;

    public ListHolder(ImageListAdapter imageListAdapter, EmptyStateBinding emptyStateBinding) {
        super(emptyStateBinding.root);
        this.adapter = imageListAdapter;
        this.binding = emptyStateBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public ImageListAdapter getOwner() {
        return adapter;
    }
}
