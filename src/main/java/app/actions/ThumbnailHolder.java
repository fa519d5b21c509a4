package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

/**
 * Same shape as TileHolder but tied to MultiTypeAdapter. Its view is binding.q, cast to
 * ConstraintLayout.
 */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final TemplateItemBinding binding;

    public ThumbnailHolder(MultiTypeAdapter adapter, TemplateItemBinding binding) {
        super((ConstraintLayout) binding.q);
        this.adapter = adapter;
        this.binding = binding;
    }
}
