package app.actions;

import app.databinding.ImageItemBinding;

import androidx.recyclerview.widget.D0_2;

/**
 * Row holder that keeps no adapter reference, only the binding.
 */
public final class SimpleHolder extends D0_2 {

    public final ImageItemBinding binding;

    public SimpleHolder(ImageItemBinding rowBinding) {
        super(rowBinding.root);
        this.binding = rowBinding;
    }
}
