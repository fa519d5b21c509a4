/*
 * Shows paged note groups, each as a date header above a nested list of that group's notes.
 * Load-state changes go through CaseDispatcher case 0. That case uses emptyNotified and
 * loadStateListener on this adapter to report, after a refresh, whether the list is empty.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.NestedListBinding
import model.NoteByUpdateTime
import app.ui.CommonUtils

/**
 * Paging adapter for note groups: one date header with a nested list of its notes per item.
 */
@Suppress("UNCHECKED_CAST")
class NotesPagingAdapter(
    @JvmField
    val owner: ItemBinder
) : PagingDataAdapter<NoteByUpdateTime, RecyclerView.ViewHolder>(ItemDiffCallback(9) as DiffUtil.ItemCallback<NoteByUpdateTime>) {

    // Shared by every nested list, so note rows scrolled out of one group are reused by another.
    @JvmField
    val viewPool = RecyclerView.RecycledViewPool()

    /**
     * The dispatcher reads and writes the two fields declared below each time the load state
     * changes.
     */
    init {
        addLoadStateListener { CaseDispatcher(this, 0).invoke(it) }
    }

    /**
     * Gets true when a finished refresh leaves no items. While it is null, nothing is reported.
     */
    var loadStateListener: ((Any?) -> Any?)? = null
    var emptyNotified = false

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return NestedListHolder(this, NestedListBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as NestedListHolder
        // getItem gives null for placeholder rows, which keep whatever they last showed. Every
        // group needs at least one note, since the header date comes from notes[0].
        val group = getItem(i)
        if (group != null) {
            val notes = group.listNote
            val header = notes[0].formatDateTime()
            val titleView: TextView = viewHolder.binding.dateText as AppCompatTextView
            val context = viewHolder.itemView.context
            titleView.text = CommonUtils.formatDateTitle(context, header.first as String)
            viewHolder.adapter.submitList(notes)
        }
    }

    /**
     * Only records that a policy was set; the superclass applies the policy itself.
     */
    var restorePolicySet = false
    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        restorePolicySet = true
        super.setStateRestorationPolicy(strategy)
    }
}
