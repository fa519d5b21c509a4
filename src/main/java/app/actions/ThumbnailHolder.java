package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kd;

/**
 * Same shape as TileHolder but tied to MultiTypeAdapter. Its view is binding.q, cast to
 * ConstraintLayout.
 */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final kd binding;

    public ThumbnailHolder(MultiTypeAdapter adapter, kd binding) {
        super((ConstraintLayout) binding.q);
        this.adapter = adapter;
        this.binding = binding;
    }
}
