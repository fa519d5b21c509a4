package app.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TemplateItemBinding;

/**
 * Same shape as TileHolder but tied to MultiTypeAdapter. Its view is the binding's root.
 */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final TemplateItemBinding binding;

    public ThumbnailHolder(MultiTypeAdapter adapter, TemplateItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
