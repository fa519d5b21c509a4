/*
 * Dispatches the settings-screen actions of ReminderFragment from one invoke call, picked by the
 * caseIndex fixed at construction. Cases 0–6, 11, 13 and the fallback start activities, fragment
 * transactions, share sheets or dialogs. Cases 7–10 apply the value passed in. Two dialog cases
 * chain through fresh instances of this class: the rating dialog (5) gives a case-8 instance to
 * its yes button's ClickHandler, and the name dialog (fallback) gives a case-7 instance to its
 * DialogButtonListener. Every path returns Unit unless a dialog layout lacks a required view,
 * which throws.
 */
package app.diary.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ClickHandler
import app.backup.DialogButtonListener
import app.backup.DismissOnClick
import app.backup.RatingChangeListener
import app.databinding.NameDialogBinding
import app.ui.base.LockAwareActivity
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.custom_view.SvgRatingBar
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import model.TimerReminder
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Runs one settings action per caseIndex. The meaning of value depends on the case: 7 needs a
 * String, 8 a Float, 9 a TimerReminder and 10 a Boolean. Any other type throws ClassCastException.
 */
internal class SettingsClickHandler(
    private val fragment: ReminderFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), PasscodeActivity::class.java))
            1 -> {
                val intent = Intent(fragment.requireContext(), SelectThemeActivity::class.java)
                // The intent carries the boolean extra "extra change theme" set to true. It goes
                // through permissionLauncher instead of startActivity, so its result is delivered
                // to that launcher's registered callback.
                intent.putExtra("extra change theme", true)
                fragment.permissionLauncher.launch(intent)
            }
            2 -> {
                // When the host is not a MainActivity, this case does nothing, because the
                // container id comes from MainActivity's binding.
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // With addToBackStack(null), Back returns to the fragment that was in
                    // insetsLayout before the replace.
                    transaction.setReorderingAllowed(true)
                    val mainScreenBinding = activity.binding

                    val container = mainScreenBinding.insetsLayout
                    val containerId = container.id
                    val settingsFragment = SettingsFragment()
                    // An empty Bundle is set as arguments, so getArguments() is non-null inside
                    // SettingsFragment.
                    settingsFragment.setArguments(Bundle())
                    transaction.replace(containerId, settingsFragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            3 -> {
                // Has the same transaction shape as case 2, but shows SignInFragment in the same
                // container.
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
                    val drawerLayout = activity.binding
                    val container = drawerLayout.insetsLayout
                    val containerId = container.id
                    val signInFragment = SignInFragment()
                    signInFragment.setArguments(Bundle())
                    transaction.replace(containerId, signInFragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            4 -> {
                val uri = Uri.parse("https://developer.example/privacy_policy.html")
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            5 -> {
                val context = fragment.requireContext()
                // This case-8 instance is handed to the yes button's ClickHandler together with
                // the rating holder and the dialog.
                val onResult = SettingsClickHandler(fragment, 8)
                val view = LayoutInflater.from(context).inflate(2131558482, null, false)
                // Each required view is looked up in turn; a missing one fails with its resource name
                var missingId = 2131361926
                val noBtn = com.bumptech.glide.c_2.g(view, 2131361926) as AppCompatButton?
                if (noBtn != null) {
                    missingId = 2131361934
                    val yesBtn = com.bumptech.glide.c_2.g(view, 2131361934) as AppCompatButton?
                    if (yesBtn != null) {
                        missingId = 2131362252
                        // The image view and both text views are only checked for presence. The
                        // dialog never uses them afterwards.
                        if ((com.bumptech.glide.c_2.g(view, 2131362252) as AppCompatImageView?) != null) {
                            missingId = 2131362458
                            val svgRatingBar = com.bumptech.glide.c_2.g(view, 2131362458) as SvgRatingBar?
                            if (svgRatingBar != null) {
                                missingId = 2131362647
                                if ((com.bumptech.glide.c_2.g(view, 2131362647) as AppCompatTextView?) != null) {
                                    missingId = 2131362699
                                    if ((com.bumptech.glide.c_2.g(view, 2131362699) as AppCompatTextView?) != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException.
                                        val constraintLayout = view as ConstraintLayout
                                        val dialog = Dialog(context, R.style.MyDialogTheme)
                                        val window = dialog.window
                                        if (window != null) {
                                            // Clears the dialog window's default background, so
                                            // only the inflated layout draws.
                                            window.setBackgroundDrawableResource(android.R.color.transparent)
                                        }
                                        dialog.setCancelable(true)
                                        dialog.setContentView(constraintLayout)
                                        // FloatRef is one mutable box given to both the rating
                                        // listener and the yes-button handler, so both work on the
                                        // same value. Its element starts at 0.
                                        val rating = kotlin.jvm.internal.Ref.FloatRef()

                                        svgRatingBar.setOnRatingBarChangeListener(RatingChangeListener(rating))

                                        noBtn.setOnClickListener(DismissOnClick(dialog, 10))

                                        yesBtn.setOnClickListener(ClickHandler(onResult, rating, dialog, 6))

                                        dialog.show()
                                        // Returning here skips the throw below, so the throw is
                                        // reached only when one of the nested checks failed.
                                        return Unit
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId holds the last id tried. For example, if the yes button is absent,
                // missingId is still 2131361934, and that resource's name appears in the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // The backup & restore screen (local JSON files, backup reminder), like case 2.
            13 -> (fragment.requireActivity() as? MainActivity)?.let { activity ->
                activity.supportFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    replace(activity.binding.insetsLayout.id, ReminderSettingsFragment().apply { setArguments(Bundle()) })
                    addToBackStack(null)
                    commit()
                }
            }
            // Opens the same screen that case 8 opens for a low rating.
            6 -> fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
            7 -> {
                // A non-String value throws ClassCastException. The name is stored under "NAME
                // USER", the key the fallback name dialog reads to prefill its field.
                val newName = value as String
                val viewModel = fragment.viewModel
                val repository = viewModel.repository
                val store = repository.store
                store.putString("NAME USER", newName)
            }
            8 -> {
                val rating = value as Float
                // A rating of 5 or more opens the store listing. Anything lower, 0 included, opens
                // FeedbackActivity instead.
                if (rating >= 5.0f) {
                    try {
                        // clearChangeFlag runs before the external activity starts, and is skipped
                        // when the host is not a LockAwareActivity.
                        val activity = fragment.requireActivity() as? LockAwareActivity<*>
                        if (activity != null) {
                            activity.clearChangeFlag()
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The URL ends with this app's package name, and setPackage restricts the
                        // intent to one store package. If that package is absent, startActivity
                        // throws, the catch swallows it, and the toast still follows.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireActivity().packageName))
                        intent.setPackage("com.android.vending")
                        fragment.startActivity(intent)
                    } catch (_: Exception) {
                    }
                    val context = fragment.requireContext()
                    val string = fragment.getString(R.string.rate_thank)
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                } else {
                    fragment.startActivity(Intent(fragment.requireContext(), FeedbackActivity::class.java))
                }
            }
            9 -> {
                val reminderSettings = value as TimerReminder
                // The reminder is stored on the fragment, so TimerReminderHandler case 1 later
                // seeds the time picker with it.
                fragment.reminderSettings = reminderSettings
                val reminderBinding = fragment.binding

                val reminderBinding2 = reminderBinding
                val localTime = LocalTime.of(reminderSettings.hour, reminderSettings.minute)
                // The hh:mm a pattern gives 12-hour text: hour 14 and minute 5 format as 02:05 PM
                // in an English locale, with the am/pm marker following Locale.getDefault().
                val reminderTimeFormatter =
                    DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())
                val formattedTime = localTime.format(reminderTimeFormatter)
                val timeText = reminderBinding2.timeText
                timeText.text = formattedTime
            }
            10 -> {
                // A non-Boolean value throws ClassCastException. The switch is set first, then the
                // same value is persisted through setWriteReminderEnabled, so the UI and the
                // stored setting agree.
                val enabled = value as Boolean
                val reminderBinding = fragment.binding

                val reminderBinding2 = reminderBinding
                val checked = enabled
                val reminderSwitch = reminderBinding2.reminderSwitch
                reminderSwitch.isChecked = checked
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val enabled2 = enabled
                viewModel.setWriteReminderEnabled(context, enabled2)
            }
            11 -> {
                // The show-lock flag is cleared before the share chooser opens.
                val activity = fragment.requireActivity() as? LockAwareActivity<*>
                if (activity != null) {
                    activity.clearShowLock()
                }
                try {
                    val intent3 = Intent(Intent.ACTION_SEND)
                    intent3.setType("text/plain")
                    intent3.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                    val resId = R.string.hey_i_m_using_the_app_or_journal_name
                    val appName = fragment.getString(resId)
                    // The shared text is the localized invitation line, a newline, the store URL
                    // with this app's package, then a blank line. Any exception from building or
                    // starting the chooser is swallowed.
                    intent3.putExtra(
                        Intent.EXTRA_TEXT,
                        "$appName\nhttps://play.google.com/store/apps/details?id=${fragment.requireActivity().packageName}\n\n"
                    )
                    fragment.startActivity(
                        Intent.createChooser(
                            intent3,
                            fragment.getString(R.string.choose_one)
                        )
                    )
                } catch (_: Exception) {
                }
            }
            else -> {
                // This branch handles every index not matched above, 12 included, and shows the
                // edit-name dialog.
                val context = fragment.requireContext()
                val repository = fragment.viewModel.repository
                val store = repository.store
                // A null stored name leaves the text field empty; otherwise the field is
                // prefilled.
                val name = store.getString("NAME USER")
                val view = LayoutInflater.from(context).inflate(2131558473, null, false)
                // Each required view is looked up in turn; a missing one fails with its resource name
                var missingId = 2131361926
                val cancelButton = com.bumptech.glide.c_2.g(view, 2131361926) as AppCompatButton?
                if (cancelButton != null) {
                    missingId = 2131361934
                    val saveButton = com.bumptech.glide.c_2.g(view, 2131361934) as AppCompatButton?
                    if (saveButton != null) {
                        missingId = 2131362104
                        val userNameEditText = com.bumptech.glide.c_2.g(view, 2131362104) as AppCompatEditText?
                        if (userNameEditText != null) {
                            missingId = 2131362699
                            // This text view must be present, but it is not passed into
                            // NameDialogBinding.
                            if ((com.bumptech.glide.c_2.g(view, 2131362699) as AppCompatTextView?) != null) {
                                val constraintLayout = view as ConstraintLayout
                                // The binding is built by hand from the views checked above. Case
                                // 7, handed to the save listener, writes whatever String it
                                // receives under "NAME USER".
                                val nameDialogBinding =
                                    NameDialogBinding(constraintLayout, cancelButton, saveButton, userNameEditText)
                                val dialog = Dialog(context, R.style.MyDialogTheme)
                                val window = dialog.window
                                if (window != null) {
                                    window.setBackgroundDrawableResource(android.R.color.transparent)
                                }
                                dialog.setCancelable(true)
                                dialog.setContentView(constraintLayout)
                                if (name != null) {
                                    userNameEditText.setText(name)
                                }

                                cancelButton.setOnClickListener(DismissOnClick(dialog, 4))
                                saveButton.setOnClickListener(
                                    DialogButtonListener(
                                        nameDialogBinding,
                                        context,
                                        SettingsClickHandler(fragment, 7),
                                        dialog,
                                        0
                                    )
                                )

                                dialog.show()
                                return Unit
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
        // Cases that do not return early reach this line.
        return Unit
    }
}
