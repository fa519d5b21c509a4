/*
 * Runs one of many deferred actions chosen by the integer kind. It casts receiver and arg to the
 * types that branch expects, so each kind must be paired with matching objects or invoke throws
 * ClassCastException. ViewModelRegistry.resolve builds a kind 0 instance to reach its inherited
 * values. Kinds 2 to 20 pass a view model class, a store, a factory owner and the receiver's
 * registryOf() value to c_2.r and return its result. Kind 1 fills a CancelHandler's handle on
 * demand, and every other kind removes a constraint listener.
 */
package coroutine.request

import app.biometric.EmailRecoveryFragment
import app.biometric.PinEntryFragment
import app.biometric.SecurityQuestionFragment
import app.calendar.CalendarDayBinder
import app.data.FolderViewModel
import app.data.SettingsViewModel
import app.diary.ui.PasscodeSettingsFragment
import app.folder.BackgroundPickerDialogFragment
import app.folder.FolderFragment
import app.notes.ui.ColorBindingProvider
import app.notes.ui.ColorPickerFragment
import app.notes.ui.TextColorFragment
import app.notes.ui.ImageGridFragment
import app.notes.ui.NoteListFragment
import app.notes.ui.TabbedBottomSheetDialog
import app.notes.ui.ViewBindingProvider
import app.picker.PickerDialogFragment
import app.onboarding.OnboardingSheetDialog
import app.asset.FolderAssetFragment as FolderAssetsFragment
import com.bumptech.glide.c_2
import coroutine.cancel.CancelHandler
import net.constraints.ConstraintController
import net.constraints.ConstraintListener
import scope.registryOf
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Deferred action picked by [kind]: a parent lookup for a [ViewModelRegistry],
 * lazy handle creation, a view model lookup, or removal of a constraint listener.
 */
class RequestFactoryLambda(
    val receiver: Any?,
    val kind: Int,
    val arg: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // This calls resolveFromParent, which goes to the superclass resolve, rather than
        // receiver.resolve. The ViewModelRegistry override creates a kind 0 lambda for every type
        // other than SavedStateHandle, so calling it here would recurse without end.
        0 -> (receiver as ViewModelRegistry).resolveFromParent(arg as KClass<*>)

        1 -> {
            receiver as CancelHandler
            // The null check means the handle is created at most once per handler. A second invoke
            // keeps the existing handle, and every call returns Unit.
            if (receiver.handle == null) receiver.handle = receiver.createHandle(arg as CalendarDayBinder)
            Unit
        }

        // Kinds that call requireHost take both the store and the factory owner from what
        // requireHost returns for the provider's object. The receiver supplies only its registry,
        // and the fourth and sixth arguments are null in every kind.
        2 -> (arg as ProviderLambda<PasscodeSettingsFragment>)
            .source.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as PasscodeSettingsFragment).registryOf(), null) }

        // Kinds 3, 5, 7, 8, 9 and 17 skip requireHost and all request FolderViewModel. The store
        // comes from the provider's own object, while the factory owner and registry come from the
        // receiver.
        3 -> (arg as ProviderLambda<BackgroundPickerDialogFragment>).source
            .let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as BackgroundPickerDialogFragment).factoryOwner(), null, (receiver as BackgroundPickerDialogFragment).registryOf(), null) }

        // Kinds 4 and 5 take the same argument and receiver types. Kind 4 asks the host for a
        // SettingsViewModel, and kind 5 uses the fragment itself for a FolderViewModel.
        4 -> (arg as FolderProvider).fragment.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as FolderFragment).registryOf(), null) }
        5 -> (arg as FolderProvider).fragment.let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as FolderFragment).factoryOwner(), null, (receiver as FolderFragment).registryOf(), null) }
        6 -> (arg as DialogProvider).dialog.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as PickerDialogFragment).registryOf(), null) }
        7 -> (arg as DialogProvider).dialog.let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as PickerDialogFragment).factoryOwner(), null, (receiver as PickerDialogFragment).registryOf(), null) }
        8 -> (arg as ProviderLambda<OnboardingSheetDialog>).source.let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as OnboardingSheetDialog).factoryOwner(), null, (receiver as OnboardingSheetDialog).registryOf(), null) }
        9 -> (arg as ProviderLambda<FolderAssetsFragment>).source.let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as FolderAssetsFragment).factoryOwner(), null, (receiver as FolderAssetsFragment).registryOf(), null) }
        // Kinds 10 to 15 form pairs on the same receiver and argument types, differing only in the
        // view model class requested.
        10 -> (arg as ViewBindingProvider).fragment.requireHost().let { c_2.r(FolderViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as ImageGridFragment).registryOf(), null) }
        11 -> (arg as ViewBindingProvider).fragment.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as ImageGridFragment).registryOf(), null) }
        12 -> (arg as ColorBindingProvider).fragment.requireHost().let { c_2.r(FolderViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as ColorPickerFragment).registryOf(), null) }
        13 -> (arg as ColorBindingProvider).fragment.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as ColorPickerFragment).registryOf(), null) }
        14 -> (arg as LazyGetter).owner.requireHost().let { c_2.r(FolderViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as NoteListFragment).registryOf(), null) }
        15 -> (arg as LazyGetter).owner.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as NoteListFragment).registryOf(), null) }
        16 -> (arg as ProviderLambda<TextColorFragment>).source.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as TextColorFragment).registryOf(), null) }
        17 -> (arg as ProviderLambda<TabbedBottomSheetDialog>).source.let { c_2.r(FolderViewModel::class, it.viewModelStore(), (receiver as TabbedBottomSheetDialog).factoryOwner(), null, (receiver as TabbedBottomSheetDialog).registryOf(), null) }
        18 -> (arg as ProviderLambda<PinEntryFragment>).source.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as PinEntryFragment).registryOf(), null) }
        19 -> (arg as EmailRecoveryProvider).owner.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as EmailRecoveryFragment).registryOf(), null) }
        20 -> (arg as ProviderLambda<SecurityQuestionFragment>).source.requireHost().let { c_2.r(SettingsViewModel::class, it.viewModelStore(), it.factoryOwner(), null, (receiver as SecurityQuestionFragment).registryOf(), null) }

        else -> {
            // Any kind outside 0 to 20, negative values included, lands here.
            receiver as ConstraintController<*>
            val tracker = receiver.tracker
            val l = arg as ConstraintListener<*>
            // One lock covers both the removal and the emptiness check, so another thread cannot
            // add a listener between them and then find tracking stopped.
            synchronized(tracker.lock) {
                // Tracking stops only when this call actually removed l and left the list empty.
                // With listeners A and B, removing A keeps tracking, removing B then stops it, and
                // removing A again changes nothing.
                if (tracker.listeners.remove(l) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
                Unit
            }
        }
    }
}
