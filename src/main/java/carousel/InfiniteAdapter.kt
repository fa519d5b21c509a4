package carousel

import androidx.recyclerview.widget.RecyclerView

/** The adapter base of the picker wheels whose centre position FadingLayout computes. */
abstract class InfiniteAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
