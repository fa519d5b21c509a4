/*
 * Checks that the app's layouts inflate under its Red theme through their view-binding classes,
 * and that certain resource constants keep fixed values. The first test looks each binding class
 * up by name, skipping any that are absent, and finds its layout by resource name. bindOne then
 * uses the three-argument inflate when the class has one, and otherwise inflates the layout itself
 * and calls bind. At least 60 bindings must succeed, and the plain layouts, which have no binding
 * class, are only inflated.
 */
package app.databinding

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.quatatec.diarywithlock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

// A plain Application: this test needs the app's resources and theme, not its start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /** Each binding class with the layout it binds. */
    private val bindings = listOf(
        "app.bindings.OnboardingSheetBinding" to "onboarding_sheet",
        "app.bindings.ReasonItemBinding" to "reason_item",
        "app.databinding.AnimatedScrollBinding" to "animated_scroll",
        "app.databinding.BottomSheetPickerBinding" to "bottom_sheet_picker",
        "app.databinding.BulletItemBinding" to "bullet_item",
        "app.databinding.ButtonImageBinding" to "button_image",
        "app.databinding.FontItemBinding" to "font_item",
        "app.databinding.CalendarScreenBinding" to "calendar_screen",
        "app.databinding.ColorPickerBinding" to "color_picker",
        "app.databinding.CountdownBinding" to "countdown",
        "app.databinding.DaysOfWeekBinding" to "days_of_week",
        "app.databinding.DetailLayoutBinding" to "detail_layout",
        "app.databinding.DialogBackgroundBinding" to "dialog_background",
        "app.databinding.DialogCalendarBinding" to "dialog_calendar",
        "app.databinding.DialogConfirmBinding" to "dialog_confirm",
        "app.databinding.DialogMessageBinding" to "dialog_message",
        "app.databinding.DialogSimpleBinding" to "dialog_simple",
        "app.databinding.DialogTabsBinding" to "dialog_tabs",
        "app.databinding.EditFormBinding" to "edit_form",
        "app.databinding.EditorScreenBinding" to "editor_screen",
        "app.databinding.EmailRecoveryBinding" to "email_recovery",
        "app.databinding.EmptyStateBinding" to "layout_empty_state",
        "app.databinding.FrameWithButtonBinding" to "frame_with_button",
        "app.databinding.HeaderBackBinding" to "layout_header",
        "app.databinding.HomeBannerBinding" to "home_banner",
        "app.databinding.ImageItemBinding" to "image_item",
        "app.databinding.ImageOnlyBinding" to "image_only",
        "app.databinding.IncludeToolbarBinding" to "layout_header",
        "app.databinding.InsetsImageBinding" to "insets_image",
        "app.databinding.InsetsImageCardBinding" to "insets_image_card",
        "app.databinding.ItemCardBinding" to "item_card",
        "app.databinding.ListWithHeaderBinding" to "list_with_header",
        "app.databinding.LoadingScreenBinding" to "loading_screen",
        "app.databinding.SetupMainBinding" to "setup_main",
        "app.databinding.MainScreenBinding" to "main_screen",
        "app.databinding.NameDialogBinding" to "name_dialog",
        "app.databinding.NoteItemBinding" to "note_item",
        "app.databinding.NoteListBinding" to "note_list",
        "app.databinding.PasscodeDialogBinding" to "passcode_dialog",
        "app.databinding.PasscodeSettingsBinding" to "passcode_settings",
        "app.databinding.PhotoItemBinding" to "photo_item",
        "app.databinding.RecyclerOnlyBinding" to "recycler_only",
        "app.databinding.RecyclerScreenBinding" to "recycler_screen",
        "app.databinding.ReminderBinding" to "reminder",
        "app.databinding.ReminderTimeBinding" to "reminder_time",
        "app.databinding.SecurityQuestionBinding" to "security_question",
        "app.databinding.SettingsRowsBinding" to "settings_rows",
        "app.databinding.SidebarBinding" to "sidebar",
        "app.databinding.SliderListBinding" to "slider_list",
        "app.databinding.SliderSettingsBinding" to "slider_settings",
        "app.databinding.StickerItemBinding" to "sticker_item",
        "app.databinding.SwitchRowsBinding" to "switch_rows",
        "app.databinding.TimePickerBinding" to "time_picker",
        "app.databinding.TitleOnlyBinding" to "title_only",
        "app.databinding.TwoLayoutBinding" to "two_layout",
        "app.databinding.TwoLayoutIncludeBinding" to "two_layout_include",
        "app.databinding.ViewPagerScreenBinding" to "view_pager_screen",
        "app.layout.LayoutHeaderBinding" to "layout_header",
        "app.ui.mood.MoodPickerBinding" to "mood_picker",
        "app.viewbinding.BarChartBinding" to "view_history",
        "app.viewbinding.LayoutHeaderBinding" to "layout_header",
        "app.viewbinding.DayCellBinding" to "calendar_day_mood",
        "app.viewbinding.PreviewImageBinding" to "preview_image",
        "app.viewbinding.NestedListBinding" to "nested_list",
        "binding.RichToolbarBinding" to "rich_toolbar",
        "binding.ToolbarBinding" to "layout_header",
        "bindings.ToastMessageBinding" to "toast_message",
        "bindings.ProgressBinding" to "layout_progress",
        "app.databinding.TemplateItemBinding" to "template_item",
        "app.databinding.PopupSwatchesBinding" to "popup_swatches",
        "databinding.BarChartBinding" to "bar_chart",
        "databinding.CalendarDayBinding" to "calendar_day",
        "databinding.FeedbackBinding" to "feedback",
        "databinding.ToolItemBinding" to "tool_item",
        "databinding.MoodItemBinding" to "mood_item",
        "header.HeaderBinding" to "layout_header",
        "includes.FooterBinding" to "layout_header",
        "app.databinding.GalleryBinding" to "gallery",
        "app.databinding.StatisticsBinding" to "statistics",
        "databinding.ConfirmPasswordBinding" to "confirm_password",
        "app.databinding.SettingsPinBinding" to "settings_pin"
    )

    /** Layouts the code inflates and checks view by view itself, with no binding class. */
    private val plainLayouts = listOf(
        "rating_dialog", "question_chooser", "layout_sort_popup", "dialog_day_picker", "dialog_soft_keyboard",
        "view_custom_rounded_keyboard", "rich_palette_colors", "notification_backup", "daily_note_notification",
        "preview", "item_layout"
    )

    @Test
    fun everyLayoutInflatesThroughItsBindingWithTheAppTheme() {
        // Layouts that use theme attributes resolve them from this wrapper's theme rather than
        // from the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyDiary3_Red)
        val inflater = LayoutInflater.from(context)
        var checked = 0
        for ((className, layoutName) in bindings) {
            // A name with no class on the classpath is skipped, not failed; the count check after
            // the loop is what limits how many may be missing.
            val bindingClass = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                continue
            }
            // getIdentifier returns 0 for an unknown name; only the bind path inflates by this id,
            // where 0 makes inflate throw.
            val layoutId = context.resources.getIdentifier(layoutName, "layout", context.packageName)
            try {
                bindOne(context, inflater, bindingClass, layoutId)
            } catch (e: InvocationTargetException) {
                throw AssertionError("$className ($layoutName)", e.targetException)
            }
            checked++
        }
        // The list has 81 entries, so up to 21 binding classes may be absent before this fails.
        assertTrue("bound $checked layouts", checked >= 60)
        for (layoutName in plainLayouts) {
            val layoutId = context.resources.getIdentifier(layoutName, "layout", context.packageName)
            // A FrameLayout parent with attachToRoot false lets the root's layout attributes
            // become layout params without adding it to the parent; a name with no layout gives id
            // 0, which inflate rejects with an exception.
            assertTrue(layoutName, inflater.inflate(layoutId, FrameLayout(context), false) != null)
        }
    }

    private fun bindOne(context: Context, inflater: LayoutInflater, bindingClass: Class<*>, layoutId: Int) {
        val className = bindingClass.name
        // Takes the first public method named inflate with three parameters, matching the
        // generated (LayoutInflater, ViewGroup, Boolean) overload; classes without one go to the
        // bind path.
        val inflate = bindingClass.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
        if (inflate != null) {
            val parent = FrameLayout(context)
            // The method is static, so the receiver is null; attaching with true means the
            // parent's first child must be the binding's root, proving the binding holds the view
            // it inflated.
            val binding = inflate.invoke(null, inflater, parent, true) as ViewBinding
            assertSame(className, parent.getChildAt(0), binding.root)
        } else {
            // include-only bindings: bind the layout they are included from
            val view = inflater.inflate(layoutId, FrameLayout(context), false)
            // bind must accept the view of the listed layout and return it as root; a layout
            // lacking a view the binding requires makes bind throw, which the caller reports with
            // the names.
            val binding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
            assertSame(className, view, binding.root)
        }
    }

    /** The code looks resources up by the numbers the original build gave them; public.xml keeps them. */
    @Test
    fun pinnedResourcesKeepTheNumbersTheCodeUses() {
        // Each expectation is an exact integer, so a change to the resource set that moves any of
        // these eight IDs fails here.
        assertEquals(2131362225, R.id.imageView)
        assertEquals(2131362286, R.id.includeHeader)
        assertEquals(2131558439, R.layout.image_only)
        assertEquals(2131951890, R.string.cancel)
        assertEquals(2131230866, R.drawable.dialog_rounded_corner)
        assertEquals(2131755042, R.mipmap.ic_bold)
        assertEquals(2132017939, R.style.Theme_Secure)
        assertEquals(2132148224, R.transition.shared_image)
    }
}
