package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2
import callbacks.Function1Callback
import coroutines.Dispatchers
import dispatch.MainDispatcherLoader
import itembinding.NoteGroupItemBinding
import model.NoteEntry
import model.NoteGroup
import observers.AdapterObserver
import paging.CombinedLoadStates
import paging.PaddedListSnapshot
import paging.PaddedLists
import paging.PagingDiffer
import paging.StateRestorationListener
import app.ui.CommonUtils

/**
 * Paging adapter for note groups. Items and counts come from pagingDiffer.
 */
class NotesPagingAdapter(
    val holderFactory: ItemBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewTypeStorage = r0_2()
    val pagingDiffer: PagingDiffer = PagingDiffer(
        AdapterListUpdateCallback(this),
        MainDispatcherLoader.dispatcher,
        Dispatchers.Default
    )

    init {
        // Called on super so restorePolicySet stays false; only outside calls to the override set
        // it.
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
        // The restoration listener is registered before the empty-list dispatcher, so it sees each
        // state first.
        registerAdapterDataObserver(AdapterObserver(this, 1))
        addLoadStateListener(StateRestorationListener(this))
        addLoadStateListener(CaseDispatcher(this, 0))
    }

    var loadStateListener: Function1Callback? = null
    var emptyNotified = false

    fun addLoadStateListener(listener: Function1Callback) {
        val differ = pagingDiffer
        val listenerRef = differ.internalListenerRef
        // the differ's own listener is attached to the load state collection only once
        if (listenerRef.get() == null) {
            val internalListener = differ.internalLoadStateListener
            listenerRef.set(internalListener)
            val stateCollection = differ.presenter.loadStateCollection
            stateCollection.listeners.add(internalListener)
            // The current state is replayed at once, so the internal listener does not miss the
            // state that already exists.
            val current = stateCollection.stateFlow.value as CombinedLoadStates?
            if (current != null) {
                internalListener.invoke(current)
            }
        }
        // External listeners are kept on the differ and are not added to the load state collection
        // directly.
        differ.loadStateListeners.add(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return NoteGroupViewHolder(this, NoteGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as NoteGroupViewHolder
        val differ = pagingDiffer
        val inGetItem = differ.inGetItem
        // inGetItem is true only while the lookup runs. The finally block resets it even if the
        // lookup throws.
        val item: Any? = try {
            // flag the lookup while the item is read
            var current: Boolean
            do {
                current = inGetItem.value
            } while (!inGetItem.compareAndSet(current, true))
            differ.lastAccessedIndex = i
            val snapshot = differ.snapshotRef.get()
            // A snapshot, when present, takes precedence over the presenter. getItemCount uses the
            // same order, so positions and the count agree.
            if (snapshot != null) PaddedLists.itemAt(snapshot, i) else differ.presenter.getItem(i)
        } finally {
            var current: Boolean
            do {
                current = inGetItem.value
            } while (!inGetItem.compareAndSet(current, false))
        }

        val group = item as NoteGroup?
        if (group != null) {
            val notes = group.notes
            // The first note supplies the date header, so a group must hold at least one note.
            val header = (notes[0] as NoteEntry).dateInfo()
            val titleView: TextView = viewHolder.binding.tvDate as AppCompatTextView
            val context = viewHolder.itemView.context
            titleView.text = CommonUtils.formatDateTitle(context, header.first as String)
            viewHolder.notesAdapter.a(notes)
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Always throws; this adapter does not support stable ids.
        throw UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.")
    }

    var restorePolicySet = false
    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        // Records that a policy was applied from outside the constructor.
        restorePolicySet = true
        super.setStateRestorationPolicy(strategy)
    }

    override fun getItemCount(): Int {
        val differ = pagingDiffer
        val snapshot = differ.snapshotRef.get()
        return if (snapshot != null) {
            (snapshot as PaddedListSnapshot).itemCount()
        } else {
            differ.presenter.pageStore.itemCount()
        }
    }
}
