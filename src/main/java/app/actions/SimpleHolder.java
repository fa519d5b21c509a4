/*
 * Holds a row built from an ImageItemBinding with no adapter reference; the binding's root becomes
 * the item view.
 */
package app.actions;

import app.databinding.ImageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleHolder extends RecyclerView.ViewHolder {

    public final ImageItemBinding binding;

    public SimpleHolder(ImageItemBinding rowBinding) {
        super(rowBinding.root);
        this.binding = rowBinding;
    }
}
