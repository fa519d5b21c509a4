package app.actions;

import app.viewbinding.PreviewImageBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner holder for IconTextAdapter. The root is cast to ConstraintLayout, so the banner layout
 * needs that root type.
 */
public final class BannerHolder extends RecyclerView.ViewHolder {
    public final IconTextAdapter adapter;
    public final PreviewImageBinding binding;

    public BannerHolder(IconTextAdapter iconTextAdapter, PreviewImageBinding bannerBinding) {
        super((ConstraintLayout) bannerBinding.root);
        this.adapter = iconTextAdapter;
        this.binding = bannerBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public IconTextAdapter getOwner() {
        return adapter;
    }
}
