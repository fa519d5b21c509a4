/*
 * A RecyclerView list adapter for note rows, which diffs its items with ItemDiffCallback(10).
 * onCreateViewHolder inflates a NoteItemBinding per row, and onBindViewHolder fills that binding
 * from the NoteItem at the given position. The mood icon, the picture card and the divider line
 * are each shown or hidden per item.
 */
package app.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoteItemBinding
import app.executors.TextViewHelper
import app.style.MoodIcon
import app.ui.CommonUtils
import model.NoteItem

/**
 * The calendar's list of the selected day's notes: one note_item row per NoteItem, with its mood
 * icon, date, title, content and first picture. A tap hands the row's note to onClick.
 */
class DiaryIconAdapter(val onClick: (NoteItem) -> Unit) : ListAdapter<Any, DiaryIconAdapter.NoteHolder>(ItemDiffCallback(10)) {

    /**
     * Keeps the inflated binding so onBindViewHolder reaches its views without lookups.
     */
    class NoteHolder(val binding: NoteItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder =
        NoteHolder(NoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        /**
         * The list holds Any, so an item at this position that is not a NoteItem makes the cast
         * throw.
         */
        val item = getItem(position) as NoteItem
        val binding = holder.binding
        /**
         * Only the first element of the pair from formatDateTime is shown.
         */
        binding.dateText.text = item.formatDateTime().first
        binding.contentText.text = TextViewHelper.fromHtml(item.content)
        binding.titleText.text = item.title
        // moodTypeOrigin indexes MoodIcon.entries; rows without a mood hide the icon.
        val mood = item.moodTypeOrigin
        if (mood != null) {
            binding.iconView.visibility = View.VISIBLE
            // mood.toInt() must fall within MoodIcon.entries, or the lookup throws.
            binding.iconView.setImageResource(MoodIcon.entries[mood.toInt()].iconRes)
        } else {
            binding.iconView.visibility = View.GONE
        }
        /**
         * Both branches set visibility because rows are recycled; without the else branch, a card
         * left over from an earlier note would stay on screen.
         */
        if (item.listImage.isNotEmpty()) {
            binding.cardView.visibility = View.VISIBLE
            // Only the first entry of listImage is loaded into the card.
            CommonUtils.loadImage(binding.imageView, holder.itemView.context, item.listImage[0], true)
        } else {
            binding.cardView.visibility = View.GONE
        }
        binding.lineView.visibility = if (item.isVisibleLine) View.VISIBLE else View.GONE
        /**
         * The listener is set on each bind, so the lambda captures the item this row shows now.
         */
        CommonUtils.setDebouncedClickListener(binding.root) { onClick(item) }
    }
}
