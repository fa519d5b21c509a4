package app.actions;

import app.databinding.NoteItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Panel holder for MixedItemAdapter. The constructor casts the root to ConstraintLayout, so the
 * layout must use that root type.
 */
public final class PanelHolder extends RecyclerView.ViewHolder {

    public final MixedItemAdapter adapter;
    public final NoteItemBinding binding;

    public PanelHolder(MixedItemAdapter mixedItemAdapter, NoteItemBinding panelBinding) {
        super((ConstraintLayout) panelBinding.root);
        this.adapter = mixedItemAdapter;
        this.binding = panelBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public MixedItemAdapter getOwner() {
        return adapter;
    }
}
