package app.actions;

import app.databinding.ItemCardBinding;

import androidx.recyclerview.widget.D0_2;

/**
 * Card holder for BackgroundAdapter. The root goes to the base holder without a cast.
 */
public final class DeckHolder extends D0_2 {
    public final BackgroundAdapter adapter;
    public final ItemCardBinding binding;

    public DeckHolder(BackgroundAdapter backgroundAdapter, ItemCardBinding itemCardBinding) {
        super(itemCardBinding.root);
        this.adapter = backgroundAdapter;
        this.binding = itemCardBinding;
    }
}
