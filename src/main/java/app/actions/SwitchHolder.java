package app.actions;

import app.viewbinding.BarChartBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bar chart holder for ImageListAdapter. The root is cast to ConstraintLayout, so the chart layout
 * needs that root type.
 */
public final class SwitchHolder extends RecyclerView.ViewHolder {

    public final ImageListAdapter adapter;
    public final BarChartBinding binding;

    public SwitchHolder(ImageListAdapter imageListAdapter, BarChartBinding barChartBinding) {
        super((ConstraintLayout) barChartBinding.root);
        this.adapter = imageListAdapter;
        this.binding = barChartBinding;
    }

    /** The adapter that created this holder, under the name its bind code reads. */
    public ImageListAdapter getOwner() {
        return adapter;
    }
}
