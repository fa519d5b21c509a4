package ui.mood

import androidx.recyclerview.widget.RecyclerView
import databinding.MoodItemBinding

/** One day's bar of the mood bar chart (MoodAdapter). */
class MoodViewHolder(val binding: MoodItemBinding) : RecyclerView.ViewHolder(binding.root)
