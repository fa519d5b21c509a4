/*
 * Robolectric tests of shared UI helpers, run under a plain Application so the app's own
 * application class does not start. They check that the debounced click listener drops repeats,
 * that linkify marks only the first match, and that WindowInsetsFrameLayout passes its stored
 * insets to a child added later.
 */
package app.ui

import android.app.Application
import android.text.SpannableString
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import ui.effects.ClickableColorSpan
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUiHelpersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun debouncedClickIgnoresARepeatWithinTheInterval() {
        val view = View(context)
        var clicks = 0
        CommonUtils.setDebouncedClickListener(view) { clicks++ }
        // Moving the clock on first makes the first click count, whatever timestamp the listener
        // starts from.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // This click comes at the same instant as the previous one, so it is dropped.
        view.performClick()
        assertEquals(1, clicks)
        // Advancing by exactly CLICK_INTERVAL is enough for the next click to be accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(CommonUtils.CLICK_INTERVAL))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun linkifyMarksOnlyTheFirstOccurrence() {
        val text = SpannableString("Terms and Privacy and Terms")
        text.linkify("Terms", 0xFF0000, {})
        val spans = text.getSpans(0, text.length, ClickableColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(0, text.getSpanStart(spans[0]))
        // Span ends are exclusive: "Terms" has five characters, so the span is [0, 5), and the
        // second "Terms", at 22, gets no span.
        assertEquals(5, text.getSpanEnd(spans[0]))
    }

    @Test
    fun insetsLayoutHandsTheLastInsetsToAChildAddedLater() {
        val layout = WindowInsetsFrameLayout(context, null)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        // The insets are dispatched while the layout has no children, so the layout has to keep
        // them.
        ViewCompat.dispatchApplyWindowInsets(layout, insets)
        val child = View(context)
        var received: WindowInsetsCompat? = null
        ViewCompat.setOnApplyWindowInsetsListener(child) { _, i -> received = i; i }
        // Adding the child is the only thing that triggers delivery here; there is no second
        // dispatch.
        layout.addView(child)
        assertEquals(Insets.of(0, 24, 0, 48), received!!.getInsets(WindowInsetsCompat.Type.systemBars()))
    }
}
