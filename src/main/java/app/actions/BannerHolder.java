package app.actions;

import app.viewbinding.IconTextBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.D0_2;

/**
 * Banner holder for IconTextAdapter. The root is cast to ConstraintLayout, so the banner layout
 * needs that root type.
 */
public final class BannerHolder extends D0_2 {
    public final IconTextAdapter adapter;
    public final IconTextBinding binding;

    public BannerHolder(IconTextAdapter iconTextAdapter, IconTextBinding bannerBinding) {
        super((ConstraintLayout) bannerBinding.root);
        this.adapter = iconTextAdapter;
        this.binding = bannerBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public IconTextAdapter getOwner() {
        return adapter;
    }
}
