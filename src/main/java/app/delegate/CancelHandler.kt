/*
 * CancelHandler implements many unrelated callback, factory and reader interfaces and forwards
 * each one to a single shared `target` object, whose type is fixed by the constructor that was
 * used. Most methods cast `target` to the one type they need, so a caller must only call the
 * methods that match the object it supplied; any other call fails at the cast. `kind` is recorded
 * by every constructor but read only by supply, toString and accept, which branch on it. The
 * bottom of the file adds private reflection helpers that onApplyInsets uses to read and update
 * BottomAppBar's private inset fields and to rerun its layout steps.
 */
package app.delegate

import android.content.ClipData
import com.quatatec.diarywithlock.R
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binder.DayBinder
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.ads.F5_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.quatatec.diarywithlock.ui.activity.MainActivity
import compat.ContentBuilder
import compat.ContentPayload
import compat.WindowInsetsData
import content.PlatformContentInfo
import context.ContextHolder
import com.kizitonwose.calendar.view.ViewContainer
import core.ConsentSource
import core.ConsentType
import core.EventHost
import core.EventLogger
import core.LogEventTask
import core.MeasurementService
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import factory.InstanceFactory
import flow.Flows
import flow.MutableValueFlow
import gmsclient.ParcelHelper
import gmsclient.ResultCallback
import gmsclient.ServiceApi
import gmsclient.ServiceClient
import gmsclient.ServiceProxy
import header.ByteReader
import header.EndOfStreamException
import identity.IdentityCallback
import identity.IdentityClient
import identity.IdentityService
import identity.IdentityServiceProxy
import inject.ValueProvider
import insets.InsetsListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.AbstractMap
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import loader.CachedLoader
import loader.DataLoader
import loader.LoaderCache
import loader.LoaderFactory
import loader.LoaderRegistry
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import model.DiaryEntry
import mood.Mood
import kotlinx.coroutines.flow.FlowCollector
import padding.PaddingSnapshot
import panels.DelegateImpl
import panels.PanelState
import platform.ContentInfoCalls
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import provide.Node
import provide.NodeValue
import provide.SupplierSlot
import provide.ValueSource
import provide.ValueSupplier
import reflection.ReflectionHelper
import registry.Category
import registry.EntryOrder
import remote.ClientCall
import android.os.Parcelable
import schema.SchemaStore
import app.diary.ui.CalendarFragment
import screens.DayContainer
import screens.DiaryFragment
import selection.EntryListener
import state.StateCallback
import com.google.android.gms.tasks.TaskCompletionSource
import text.TextHelper
import viewbind.RootProvider

class CancelHandler : EventLogger, LoaderFactory, Encoder<Any>, ClientCall, RootProvider, ByteReader,
    ContentBuilder, EntryListener, DayBinder, MenuPresenter.Callback, ValueProvider, InsetsListener,
    InstanceFactory, ValueSource, ValueSupplier {

    /**
     * Set exactly once by each constructor, either from the caller or as a fixed value; supply,
     * toString and accept choose their branch from it.
     */
    @JvmField
    val kind: Int

    /**
     * The one delegate object behind every method; it is a public mutable field, so code outside
     * this class can replace it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null; a later assignment to the public field must supply it before any method
     * that casts target is called.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only the request is kept; accept's non-24 branch later writes it into the outgoing call as a
     * Parcelable.
     */
    constructor(api: ServiceApi, request: Parcelable) {
        kind = 26
        target = request
    }

    /**
     * Copying means later setStatus or setStatusFromCode calls change this handler's map and leave
     * the caller's map untouched.
     */
    constructor(statuses: EnumMap<ConsentType, ConsentSource>) {
        kind = 1
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(statuses)
    }

    /**
     * Keeps the group's ViewGroupOverlay rather than the group itself.
     */
    constructor(group: ViewGroup) {
        kind = 18
        target = group.overlay
    }

    /**
     * kind picks the empty container: 1 gives the consent map used by setStatus and toString, 6 a
     * LoaderCache handed out by build(registry), 4 a ConcurrentHashMap, 15 an ArrayList, and any
     * other kind a HashSet.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            1 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            4 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            6 -> target = LoaderCache(7)
            15 -> target = ArrayList<Any>()
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Wraps the view in a TextHelper, which becomes the target.
     */
    constructor(tv: TextView) {
        kind = 21
        target = TextHelper(tv)
    }

    /**
     * target is q1 itself; q1 maps each Category to an inner map whose entries are swapped into
     * (value, key) pairs below.
     */
    constructor(q1: Map<*, *>) {
        kind = 16
        target = q1
        // Sorted per-category views are built here but not kept.
        val q = HashMap<Any?, Any?>()
        val list = ArrayList<AbstractMap.SimpleImmutableEntry<Any?, Any?>>()

        for (category in q1.keys as Set<Category>) {
            val map1 = HashMap<Any?, AbstractMap.SimpleImmutableEntry<Any?, Any?>>()
            for (entry in (q1[category] as Map<*, *>).entries) {
                // Keying by the entry's value collapses inner entries that share a value, and the
                // last one in iteration order wins.
                map1[entry.value] = AbstractMap.SimpleImmutableEntry(
                    entry.value,
                    entry.key
                )
            }
            val list1 = ArrayList(map1.values)
            // Each category's pairs are ordered by EntryOrder.COMPARATOR before they are also
            // appended to the combined list.
            Collections.sort(list1, EntryOrder.COMPARATOR)
            q[category] = list1
            list.addAll(list1)
            q[null] = list
        }
        // The combined list is sorted again because appending the sorted per-category lists one
        // after another does not give a single overall order.
        Collections.sort(list, EntryOrder.COMPARATOR)

    }

    /**
     * Holds one version counter per table id from 0 to size - 1, and every counter starts at 0.
     */
    constructor(size: Int) {
        kind = 5
        target = Flows.newFlow(IntArray(size))
    }

    /**
     * The ContentInfo builder stays the target; setExtras, setLinkUri, setFlags and build all work
     * on it.
     */
    constructor(clipData: ClipData, i: Int) {
        kind = 12
        target = ContentInfoCalls.newBuilder(clipData, i)
    }

    companion object {
        /**
         * Volatile, so a reference written by one thread is seen by other threads without further
         * locking.
         */
        @Volatile
        @JvmField
        var instance: CancelHandler? = null
    }

    /**
     * Returns true only when the service has no appId and its log accepts level 3; a service with
     * an appId always gets false.
     */
    fun canLogWithoutAppId(): Boolean {
        val service = target as MeasurementService
        if (TextUtils.isEmpty(service.appId)) {
            val log = service.log
            MeasurementService.ensureInitialized(log)
            if (log.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * A non-empty appId posts the event to the host's scheduler instead of logging it on the
     * calling thread.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val host = target as EventHost
        if (empty) {
            val service = host.service
            if (service != null) {
                val log = service.log
                MeasurementService.ensureInitialized(log)
                // The event name is written with the warning, so a dropped event can still be
                // traced.
                log.warnings.write(name, "AppId not known when logging event")
                return
            }
        } else {
            // The task receives this handler along with the event data.
            host.scheduler().post(LogEventTask(this, appId, name, params))
        }
    }

    /**
     * Lock-free update: it reads the current array, bumps the chosen slots in a copy, and retries
     * when compareAndSet fails because another writer replaced the array first. Example: versions
     * [0, 2, 5] with ids {1, 2, 9} become [0, 3, 6], because ids outside the array are ignored.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        var current: IntArray
        var next: IntArray
        do {
            current = (target as MutableValueFlow).value() as IntArray
            // The copy leaves the published array untouched, so readers never see a partly updated
            // set of versions.
            next = current.copyOf()
            for (i in next.indices) {
                if (tableIds.contains(i)) {
                    next[i] = next[i] + 1
                }
            }
        } while (!(target as MutableValueFlow).compareAndSet(current, next))
    }

    /**
     * Only a view attached to a parent is set to GONE, but the callback gets state 0 in both
     * cases.
     */
    fun hideView(view: View) {
        if (view.parent != null) view.visibility = View.GONE
        (target as StateCallback).onStateChanged(0)
    }

    fun setStatusFromCode(key: ConsentType, code: Int) {
        // Codes 0 and -0x14 both map to API, and any code not listed maps to UNSET; for example,
        // 0x1e (30) gives INITIALIZATION.
        val status = when (code) {
            -0x14 -> ConsentSource.API
            -0x1e -> ConsentSource.TCF
            -0xa -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            0x1e -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>)[key] = status
    }

    /**
     * Overwrites any source already stored for this key.
     */
    fun setStatus(key: ConsentType, status: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[key] = status
    }

    /**
     * For kind 27 this wraps the inner Node of the target in a new NodeValue; for any other kind
     * it forwards to the SupplierSlot and throws IllegalStateException when target is null.
     */
    override fun supply(): Any? {
        return when (kind) {
            27 -> NodeValue((target as Node).inner as Node)
            else -> {
                val slot = target as SupplierSlot? ?: throw IllegalStateException()
                slot.supply()
            }
        }
    }

    /**
     * For a submenu the panel is searched by its root menu, the panel-closed callback gets the
     * root, and the panel is always closed with true; for a root menu closeAll is passed through.
     * When no panel holds the menu, nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        val root = menu.getRootMenu()
        val isSubMenu = root !== menu
        val searchMenu = if (isSubMenu) root else menu
        val delegate = target as DelegateImpl
        val panels: Array<PanelState?>? = delegate.panels
        // A null panels array counts as zero panels, so the search loop does not run.
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === searchMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, root)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, closeAll)
            }
        }
    }

    override fun root(): View {
        return target as LinearLayout
    }

    /**
     * Fills a calendar day cell: it writes the day number, shows a mood icon for marked dates,
     * then picks text colour and background from the day's position, the selection and today.
     */
    override fun bind(container: ViewContainer, data: Any?) {
        val dayContainer = container as DayContainer
        val day = data as CalendarDay
        dayContainer.day = day
        val binding = dayContainer.binding
        val context = (binding.root as ConstraintLayout).context
        val view: TextView = binding.dayText as AppCompatTextView
        val root: View = binding.root as ConstraintLayout
        val date = day.date
        view.text = date.dayOfMonth.toString()
        val fragment = target as CalendarFragment
        val marks = fragment.days
        val moodIcon = binding.moodIcon as AppCompatImageView
        if (marks != null) {
            // A mark matches only when its stored date string equals date.toString() exactly.
            val mark = marks.firstOrNull { it.date == date.toString() }
            if (mark != null) {
                moodIcon.visibility = View.VISIBLE
                // moodIndex is a position in Mood.allMoods; a value outside that list throws here.
                moodIcon.setImageResource(Mood.allMoods.toList()[mark.moodIndex].iconRes)
            } else {
                moodIcon.visibility = View.GONE
            }
        } else {
            moodIcon.visibility = View.GONE
        }
        // One TypedValue is reused for all four lookups, so each value.data is copied out before
        // the next resolveAttribute overwrites it.
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorTextSub, value, true)
        val selectedColor = value.data
        context.theme.resolveAttribute(R.attr.colorThemeButton, value, true)
        val monthColor = value.data
        context.theme.resolveAttribute(R.attr.colorThemeSurface, value, true)
        val todayColor = value.data
        context.theme.resolveAttribute(R.attr.colorTextOutside, value, true)
        val outsideColor = value.data
        val monthDate = DayPosition.MonthDate
        val position = day.position
        // In-month days take the selected or the normal style; out-of-month days only tell
        // selected apart from everything else.
        if (position == monthDate) {
            val background: Int
            if (fragment.selectedDate.date == date) {
                view.setTextColor(selectedColor)
                background = 2131230867
            } else {
                view.setTextColor(monthColor)
                background = 2131230869
            }
            root.setBackgroundResource(background)
            // This check comes after the first choice, so a today cell that is not selected gets
            // the today colour and background instead of the normal style, while a selected today
            // keeps the selected style.
            if (date == fragment.today) {
                if (date == fragment.selectedDate.date) {
                    view.setTextColor(selectedColor)
                    root.setBackgroundResource(2131230867)
                } else {
                    view.setTextColor(todayColor)
                    root.setBackgroundResource(2131230868)
                }
            }
        } else if (date == fragment.selectedDate.date) {
            view.setTextColor(selectedColor)
            root.setBackgroundResource(2131230867)
        } else {
            view.setTextColor(outsideColor)
            root.setBackgroundResource(2131230870)
        }
    }

    /**
     * Each inset is stored only when its flag is set. Only a change in the stored left or right
     * inset cancels the mode and menu animators and lays out the cutout and the menu again; a bottom
     * change alone does not. Insets are
     * returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsData, padding: PaddingSnapshot): WindowInsetsData {
        val bar = target as BottomAppBar
        if (bar.paddingBottomSystemWindowInsets) {
            bar.bottomInset = insets.bottomInset()
        }
        val leftChanged: Boolean
        if (bar.paddingLeftSystemWindowInsets) {
            // The old stored value is compared before it is overwritten; reading after the store
            // would always report no change.
            leftChanged = bar.leftInset != insets.leftInset()
            bar.leftInset = insets.leftInset()
        } else {
            leftChanged = false
        }
        var rightChanged = false
        if (bar.paddingRightSystemWindowInsets) {
            rightChanged = bar.rightInset != insets.rightInset()
            bar.rightInset = insets.rightInset()
        }
        if (leftChanged || rightChanged) {
            bar.modeAnimator?.cancel()
            bar.menuAnimator?.cancel()
            bar.setCutoutStateAndTranslateFab()
            bar.setActionMenuViewPosition()
        }
        return insets
    }

    override fun build(): ContentPayload {
        // Builds the platform ContentInfo and wraps it for the caller.
        return ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Each call creates a new SchemaStore with the context from the holder.
     */
    override fun get(): Any {
        val context = (target as ContextHolder).value as Context
        return SchemaStore(SchemaStore.VERSION, context, "com.google.android.datatransport.events")
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        var remaining = total
        if (total <= 0) return 0L
        val stream = target as java.io.InputStream
        while (remaining > 0) {
            val skipped = stream.skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                if (stream.read() == -1) break
                remaining--
            }
        }
        return total - remaining
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, extras)
    }

    @Throws(IOException::class)
    override fun read(byteArray: ByteArray, byteCount: Int): Int {
        var bytesRead = 0
        var read = 0
        while (bytesRead < byteCount) {
            read = (target as java.io.InputStream).read(byteArray, bytesRead, byteCount - bytesRead)
            if (read == -1) break
            bytesRead += read
        }
        // Throws only when the stream ended before any byte was read; a partial read is returned
        // normally.
        if (bytesRead == 0 && read == -1) throw EndOfStreamException()
        return bytesRead
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // A successful read is always in 0..255, so it fits the Short with no sign problems.
        val read = (target as java.io.InputStream).read()
        return if (read == -1) throw EndOfStreamException() else read.toShort()
    }

    /**
     * Each container is bound to the fragment held as the target.
     */
    override fun create(view: View): ViewContainer {
        return DayContainer(target as CalendarFragment, view)
    }

    // Big-endian: high byte first.
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Example: bytes 0x01 then 0x02 give (1 shl 8) or 2 = 258.
        val b1 = getUInt8()
        val b2 = getUInt8()
        return (b1.toInt() shl 8) or b2.toInt()
    }

    /**
     * Only a root menu reaches the window callback, and only when the delegate has an action bar,
     * a callback exists and the delegate is not destroyed; the result is true in every case.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (subMenu === subMenu.getRootMenu()) {
            val delegate = target as DelegateImpl
            if (delegate.hasActionBar) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isDestroyed) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the ArrayPool. It
     * returns true only if every write and the close succeed; an IOException is logged at debug
     * level when that is enabled, and the result is false.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        // The input stream is not closed here, so it stays owned by the caller.
        val stream = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                out.write(buffer, 0, read)
            }
            out.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool in finally, on both success and failure.
            pool.put(buffer)
        }
        return success
    }

    override fun onEntrySelected(entry: DiaryEntry) {
        val fragment = target as DiaryFragment
        val viewModel = fragment.viewModel()
        // The view model gets the copy from DiaryEntry.copyOf, not the passed instance.
        val copy = DiaryEntry.copyOf(entry)
        viewModel.selectedEntry = copy
        // The editing flag is only cleared when the host is a MainActivity; any other host skips
        // that step.
        val activity = fragment.hostActivity() as? MainActivity
        activity?.setEditing(false)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Calls the no-argument constructor held as the target and wraps each reflective failure in a
     * RuntimeException that describes the constructor.
     */
    override fun construct(): Any? {
        val className = (target as Constructor<*>)
        return try {
            className.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.describe(
                    className
                ) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // For InvocationTargetException the cause is the exception thrown inside the
            // constructor, so that cause is attached instead of the wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.describe(
                    className
                ) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Each call wraps the same LoaderCache, set up by the kind 6 constructor, in a new
     * CachedLoader.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        return CachedLoader(target as LoaderCache, 1)
    }

    /**
     * For kind 1 this gives "1" followed by each ConsentType's source code in declaration order,
     * with a missing entry written as UNSET's code; other kinds use the default text.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (target as EnumMap<*, *>)[type] as ConsentSource?
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * kind 24 writes the credential call by hand and sends it to the identity service; any other
     * kind passes the Parcelable request through the ServiceProxy.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        when (kind) {
            24 -> {
                val identityClient = client as IdentityClient
                val tasks = taskSource as TaskCompletionSource<Any?>
                val request = target as GetCredentialRequest
                val callback = IdentityCallback(tasks)
                val service = (identityClient.service() as IdentityService) as IdentityServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                data.writeStrongBinder(callback)
                // The 1 marks a non-null Parcelable that follows, as in AIDL-generated stubs.
                data.writeInt(1)
                request.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    service.remote.transact(1, data, reply, 0)
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    data.recycle()
                    reply.recycle()
                }
            }
            else -> {
                val serviceClient = client as ServiceClient
                val tasks = taskSource as TaskCompletionSource<Any?>
                val resultCallback = ResultCallback(tasks, 2)
                val proxy: F5_2 = serviceClient.service() as ServiceProxy
                val request = target as Parcelable
                val data = proxy.M()
                data.writeStrongBinder(resultCallback)
                ParcelHelper.writeParcelable(data, request)
                proxy.O(data, 3)
            }
        }
    }

    /**
     * Declared as Nothing, so it never returns normally and only ends by throwing, for example
     * when its coroutine is cancelled.
     */
    suspend fun runSuspend(collector: FlowCollector<Any?>): Nothing {
        (target as MutableValueFlow).collect(collector)
    }
}

// The calendar marks carry the mood as its index among Mood.allMoods.
private val model.MoodCalendar.moodIndex get() = moodTypeOrigin

// Material's BottomAppBar keeps these private: the insets it pads for, the stored insets, its running animators and
// the two layout updates an inset change needs.
private fun BottomAppBar.field(name: String) =
    BottomAppBar::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * Every access looks up the declared field again, and a name that BottomAppBar does not declare
 * makes getDeclaredField throw.
 */
private val BottomAppBar.paddingBottomSystemWindowInsets get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
private val BottomAppBar.paddingLeftSystemWindowInsets get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
private val BottomAppBar.paddingRightSystemWindowInsets get() = field("paddingRightSystemWindowInsets").getBoolean(this)
/**
 * The setters write the private field directly and trigger no layout, which is why onApplyInsets
 * runs the two layout calls itself after a side inset changes.
 */
private var BottomAppBar.bottomInset: Int
    get() = field("bottomInset").getInt(this)
    set(value) = field("bottomInset").setInt(this, value)
private var BottomAppBar.leftInset: Int
    get() = field("leftInset").getInt(this)
    set(value) = field("leftInset").setInt(this, value)
private var BottomAppBar.rightInset: Int
    get() = field("rightInset").getInt(this)
    set(value) = field("rightInset").setInt(this, value)
/**
 * A null animator means none is set, so onApplyInsets only cancels an animator that exists.
 */
private val BottomAppBar.modeAnimator get() = field("modeAnimator").get(this) as android.animation.Animator?
private val BottomAppBar.menuAnimator get() = field("menuAnimator").get(this) as android.animation.Animator?

private fun BottomAppBar.call(name: String) {
    // Invokes the named private no-argument method; an exception thrown inside it comes back
    // wrapped in InvocationTargetException.
    BottomAppBar::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
}

/**
 * Together these two calls redo the cutout and the action menu placement after a left or right
 * inset changes.
 */
private fun BottomAppBar.setCutoutStateAndTranslateFab() = call("setCutoutStateAndTranslateFab")
private fun BottomAppBar.setActionMenuViewPosition() = call("setActionMenuViewPosition")

