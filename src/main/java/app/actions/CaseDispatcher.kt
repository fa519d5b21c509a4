/*
 * Routes many small callbacks through one function object. Each instance pairs a target with a
 * case number, and invoke casts the target and its single argument to the types that case expects,
 * then acts on them. The cases cover paging load states, WorkManager results, calendar month
 * titles and grid sizing, Drive authorization, the app-open ad, passcode entry, visibility
 * switches for lists and the editor toolbar, dialog dismissals and a color-picker dialog. Any
 * other caseId sets up Koin modules. All state lives in the targets or in AdState, and only case
 * 21 returns something other than Unit.
 */
package app.actions

import activityactions.ActivityAction
import androidx.activity.result.IntentSenderRequest
import adcallback.AdDismissCallback
import adstate.AdState
import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidctx.ContextModuleBuilder
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.auth.api.identity.AuthorizationResult
import calendardata.MonthData
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import calendarsetup.CalendarConfig
import com.skydoves.colorpickerview.ColorPickerDialog
import app.notes.ui.ColorPickerFragment
import app.notes.ui.TabbedBottomSheetDialog
import com.quatatec.diarywithlock.ads.MyApplication
import com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import com.quatatec.diarywithlock.workmanager.AutoSyncDataWorker
import app.databinding.AnimatedScrollBinding
import app.databinding.CalendarScreenBinding
import app.databinding.EditorScreenBinding
import app.databinding.PasscodeSettingsBinding
import app.databinding.NoteListBinding
import di.DataModule
import di.UiModule
import app.folder.BackgroundPickerDialogFragment
import dialogs.DismissClickListener
import dialogs.PickerClickListener
import app.backup.GoogleDriveHelper
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.flag.FlagView
import header.MonthHeaderViews
import home.NotesFragment
import app.diary.ui.StatisticsFragment
import org.koin.core.KoinApplication
import org.koin.core.logger.Logger
import org.koin.core.logger.Level
import org.koin.core.module.Module
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.module
import app.onboarding.OnboardingSheetDialog
import app.asset.FolderAssetFragment
import app.picker.PickerDialogFragment
import app.ui.CommonUtils
import workstate.WorkStates
import androidx.work.WorkInfo
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@OptIn(KoinInternalApi::class)
class CaseDispatcher(val target: Any?, val caseId: Int): (Any?) -> Any? {
    /**
     * Nothing is checked when an instance is built, so a target or argument of the wrong type for
     * the chosen case only fails here with a ClassCastException. Any caseId outside 0 to 21 falls
     * through to the Koin branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val loadState = p1 as CombinedLoadStates
                val refresh = loadState.refresh
                val adapter = target as NotesPagingAdapter

                // Reports emptiness once per finished refresh. On a NotLoading refresh with the
                // flag clear, the flag is set and the listener gets true when the adapter holds no
                // items. Any other event, including a second NotLoading in a row, clears the flag,
                // so the next NotLoading reports again. The flag still flips when no listener is
                // set.
                if (refresh is LoadState.NotLoading && !adapter.emptyNotified) {
                    adapter.emptyNotified = true
                    adapter.loadStateListener?.invoke(adapter.itemCount == 0)
                } else {
                    adapter.emptyNotified = false
                }
            }
            1 -> {
                // A null WorkInfo is ignored.
                val workInfo = p1 as WorkInfo?
                if (workInfo != null) {
                    val state = workInfo.state
                    // Only finished work is reported; the callback gets true only when it succeeded.
                    if (WorkStates.isFinished(state)) {
                        (target as SyncResultCallback).invoke(state == WorkInfo.State.SUCCEEDED)
                    }
                }
            }
            2 -> {
                val item = p1 as CalendarMonth
                // Formats the month as an abbreviated month name followed by a four-digit year in
                // the default locale. Only under a Vietnamese default locale is the first
                // character upper-cased, and only when it is lowercase. Other locales keep the
                // formatter's output.
                var monthText = item.yearMonth.format(
                    DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())
                )
                if (Locale.getDefault().language == "vi") {
                    monthText = monthText.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
                // The header's title view is cast to AppCompatTextView, so a header built with
                // another view type fails here.
                val binding = target as MonthHeaderViews
                (binding.titleView as AppCompatTextView).text = monthText
            }
            3 -> {
                val result = p1 as AuthorizationResult
                val pendingIntent = result.pendingIntent
                val info = target as GoogleDriveHelper
                // A non-null pending intent means the user still has to grant access, so the
                // consent screen is launched through authLauncher, and nothing happens if that
                // launcher is null. Without a pending intent, access is already granted and the
                // result goes straight to handleAuthorization.
                if (pendingIntent != null) {
                    val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    info.authLauncher?.launch(request)
                } else {
                    info.handleAuthorization(result)
                }
            }
            4 -> {
                val binding = target as FullImageNoteActivity
                binding.onImageClicked()
            }
            5 -> {
                val binding = target as MainActivity
                // Built up front and handed to AdDismissCallback, so it runs only when the shown
                // ad reports back through its content callback.
                val afterAd = ActivityAction(binding, 14)
                val application = binding.application
                if (application is MyApplication) {
                    val ad = application.appOpenAd
                    // The shared current ad is overwritten even with null, so an ad from an
                    // earlier call is not kept. If the application is not MyApplication, none of
                    // this runs.
                    AdState.currentAd = ad
                    if (ad != null) {
                        // The callback is attached after show() and read back from AdState rather
                        // than from the local ad.
                        ad.show(binding)
                        AdState.currentAd?.setContentCallback(AdDismissCallback(afterAd, application))
                    } else {
                        // No ad is ready. A load is started, the loading state is turned off, and
                        // continueAfterAd(true) is called at once without waiting for that load.
                        application.loadAppOpenAd()
                        binding.showLoading(false)
                        binding.continueAfterAd(true)
                    }
                }
            }
            6 -> {
                val action = p1 as String
                val binding = target as PasscodeActivity
                // The entered passcode string is forwarded unchanged to the view model.
                binding.getViewModel().onPasscodeEntered(action)
            }
            7 -> {
                // Uses the same title formatting as case 2, but writes the result into the
                // calendar screen's own monthTitle.
                var monthName = (p1 as CalendarMonth).yearMonth.format(
                    DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())
                )
                if (Locale.getDefault().language == "vi") {
                    monthName = monthName.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }

                val binding = target as CalendarScreenBinding
                binding.monthTitle.text = monthName
            }
            8 -> {
                val isVisible = p1 as Boolean
                val bind = target as AnimatedScrollBinding

                // Both branches call the same helper with the two views swapped. True passes nsvRv
                // first and clNoData second, false passes them the other way round, both with
                // INVISIBLE and a zero value.
                if (isVisible) {
                    CommonUtils.animateVisibility(View.INVISIBLE, 0L, bind.nsvRv, bind.clNoData)
                } else {
                    CommonUtils.animateVisibility(View.INVISIBLE, 0L, bind.clNoData, bind.nsvRv)
                }
            }
            9 -> {
                val selectedFilter: Boolean = p1 as Boolean
                val homeFragment = target as NotesFragment
                val vm = homeFragment.viewModel
                val nodeRepo = vm.repository
                // The choice is stored under the preference key first and then pushed into
                // sortDescFlow, so the saved preference and the flow hold the same value.
                nodeRepo.prefs.putBoolean("SORT NOTE DESC", selectedFilter)
                val f = vm.sortDescFlow
                f.value = selectedFilter
            }
            10 -> {
                val isVisible = p1 as Boolean
                val bind = target as EditorScreenBinding

                // Visibility 0 is View.VISIBLE. Showing acts only when the toolbar is not already
                // visible, and hiding acts only when it is, so repeated calls with the same flag
                // do nothing.
                if (isVisible) {
                    if (bind.tbEdit.getVisibility() != 0) {
                        CommonUtils.toggleVisibility(bind.clMenuEdit, false)
                        CommonUtils.toggleVisibility(bind.btSave, true)
                        CommonUtils.showAnimated(bind.tbEdit)
                        return Unit
                    }
                }
                if (!isVisible) {
                    if (bind.tbEdit.getVisibility() == 0) {
                        CommonUtils.toggleVisibility(bind.btSave, false)
                        CommonUtils.toggleVisibility(bind.clMenuEdit, true)
                        CommonUtils.hideAnimated(bind.tbEdit, View.GONE)

                        // Leaving edit mode also clears focus from both text fields and closes the
                        // soft keyboard using the content field's window token.
                        val view = bind.edContent
                        view.clearFocus()
                        bind.edTitle.clearFocus()

                        val imm = view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
                    }
                }
            }
            11 -> {
                val isVisible = p1 as Boolean
                val bind = target as NoteListBinding

                // True always runs the animation with the recycler view first. False runs it with
                // the views swapped, and only when the recycler view is not already visible, so a
                // repeated false does not animate again. Both calls use GONE and 100.
                if (isVisible) {
                    CommonUtils.animateVisibility(
                        View.GONE, 100L,
                        bind.noteListRecyclerView,
                        bind.emptyView
                    )
                } else if (bind.noteListRecyclerView.getVisibility() != 0) {
                    CommonUtils.animateVisibility(
                        View.GONE, 100L,
                        bind.emptyView,
                        bind.noteListRecyclerView
                    )
                }
            }
            12 -> {
                val viewHolder = target as PasscodeSettingsBinding
                val select = viewHolder.switchATMPs
                // Flips the switch to the opposite of its current state; as with any setChecked
                // call, the switch's change listener fires.
                select.setChecked(!select.isChecked())
            }
            13 -> {
                target as StatisticsFragment
                (target.activity as? MainActivity)?.openTemplateNote()
            }
            14 -> {
                val fragment = target as BackgroundPickerDialogFragment
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as PickerDialogFragment
                fragment.dismiss()
            }
            16 -> {
                target as OnboardingSheetDialog
                target.dismiss()
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val data = p1 as List<Nothing>
                val fragment = target as FolderAssetFragment
                // Nothing is submitted while listAdapter is null.
                fragment.listAdapter?.submitList(data)
            }
            18 -> {
                target as ColorPickerFragment

                // The titles come from string resources. The positive button is wired to
                // PickerClickListener with 1 and the fragment, and the negative button to
                // DismissClickListener(1).
                val builder = ColorPickerDialog.Builder(target.requireContext())
                val title: CharSequence = target.getString(2131951896)
                builder.setTitle(title)

                val okTitle: CharSequence = target.getString(2131952014)
                val okCallback = PickerClickListener(1, target)
                builder.setPositiveButton(okTitle, okCallback)

                val cancelText: CharSequence = target.getString(2131951890)
                `builder`.setNegativeButton(cancelText, DismissClickListener(1))

                // The alpha and brightness slide bars are left off, and a BubbleFlag in ALWAYS
                // mode is set as the picker's flag view.
                `builder`.attachAlphaSlideBar(false)
                `builder`.attachBrightnessSlideBar(false)

                val colorPickerView: FlagView = BubbleFlag(target.requireContext())
                colorPickerView.setFlagMode(FlagMode.ALWAYS)
                `builder`.colorPickerView.setFlagView(colorPickerView)

                val dialog = `builder`.create()
                dialog.show()
                // The window background and button colors are set after show(), because an
                // AlertDialog's buttons are only available once it is shown. getButton(-1) and
                // getButton(-2) are the positive and negative buttons, and the null checks skip a
                // missing one.
                val dialogWindow = dialog.getWindow()
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(2131230866)
                }

                val btnPos = dialog.getButton(-1)
                btnPos?.setTextColor(target.requireContext().getColor(2131099818))

                val btnNeg = dialog.getButton(-2)
                btnNeg?.setTextColor(target.requireContext().getColor(2131099818))
            }
            19 -> {
                val dialog = target as TabbedBottomSheetDialog
                dialog.dismiss()
            }
            20 -> {
                val force = p1 as Boolean
                val worker = target as AutoSyncDataWorker
                // The worker's dispatcher is completed with the boolean that was passed in.
                val dispatcher = worker.dispatcher
                dispatcher.complete(force)
            }
            21 -> {
                // Builds the month that lies monthOffset months after startMonth, padded with days
                // from the neighboring months so the grid covers whole weeks.
                val monthOffset = p1 as Int
                val ctx = target as CalendarConfig

                val startMonth = ctx.startMonth
                val firstDayOfWeek = ctx.firstDayOfWeek
                val outDateStyle = ctx.outDateStyle
                val startDate = startMonth.plusMonths(monthOffset.toLong())
                val firstDay = startDate.atDay(1)
                val dayOfWeek = firstDay.dayOfWeek
                // days of the previous month shown before the first of the month
                val inFrontAdd = (dayOfWeek.ordinal - firstDayOfWeek.ordinal + 7) % 7
                // For example, take a 31-day month starting on a Wednesday with Monday as the
                // first day of the week. That gives 2 leading days and 33 cells, then 2 trailing
                // days to reach 35. When outDateStyle is not EndOfRow, 7 more days are added to
                // reach six rows of 42.
                val daysInGrid = startDate.lengthOfMonth() + inFrontAdd
                val lastRow = daysInGrid % 7
                val inBackAdd = if (lastRow != 0) 7 - lastRow else 0
                // fill up to six full rows unless only the last row is completed
                val inBackAdd2 = if (outDateStyle != OutDateStyle.EndOfRow) {
                    (6 - (daysInGrid + inBackAdd) / 7) * 7
                } else {
                    0
                }

                val data_2 = MonthData(startDate, inFrontAdd, inBackAdd + inBackAdd2)
                return data_2.calendarMonth
            }
            else -> {
                // Any unknown caseId sets up Koin for the application. A module from
                // ContextModuleBuilder is loaded first, given 0 when the application context is an
                // Application and 1 otherwise. DataModule and UiModule are loaded after it, both
                // with overriding allowed.
                target as MyApplication
                val info = p1 as KoinApplication

                val context = target.applicationContext
                val hook = info.koin
                val logger = hook.logger as Logger
                if (logger.isAt(Level.INFO)) {
                    logger.isAt(Level.INFO)
                }
                if (context is Application) {
                    val module = module { ContextModuleBuilder(context, 0).invoke(this) }
                    hook.loadModules(listOf(module), true, false)
                } else {
                    val module = module { ContextModuleBuilder(context, 1).invoke(this) }
                    hook.loadModules(listOf(module), true, false)
                }

                val moduleList: List<Module> = listOf(DataModule.module, UiModule.module)

                val infoEnabled = logger.isAt(Level.INFO)
                val allowOverride = true
                // With INFO logging on, the load is timed in milliseconds and the count of
                // registered instances is read. Otherwise the same modules load with the same
                // flags, untimed.
                if (infoEnabled) {
                    val startTime = System.nanoTime()
                    hook.loadModules(moduleList, allowOverride, false)
                    val duration = (System.nanoTime() - startTime) / 1e6
                    val definitions = hook.instanceRegistry.instances.size
                } else {
                    hook.loadModules(moduleList, allowOverride, false)
                }
            }
        }
        return Unit
    }
}
