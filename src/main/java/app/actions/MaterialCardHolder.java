/*
 * Holds one BackgroundAdapter row built from a PhotoItemBinding. The root is cast to
 * MaterialCardView to become the item view, so any other root type throws ClassCastException.
 */
package app.actions;

import app.databinding.PhotoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {

    public final BackgroundAdapter adapter;
    public final PhotoItemBinding binding;

    public MaterialCardHolder(BackgroundAdapter backgroundAdapter, PhotoItemBinding photoItemBinding) {
        super((MaterialCardView) photoItemBinding.root);
        this.adapter = backgroundAdapter;
        this.binding = photoItemBinding;
    }
}
