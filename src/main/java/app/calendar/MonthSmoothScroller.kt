/*
 * Tunes LinearSmoothScroller by mode. The speed override divides a fixed budget by screen density,
 * and the snap overrides align the target to the start in mode 2. The dx and dy overrides return
 * the superclass result in every mode. The secondary constructor builds a mode 2 scroller with its
 * target position already set.
 */
package app.calendar

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.kizitonwose.calendar.view.CalendarView

/**
 * Smooth scroller whose behaviour depends on [mode]: modes 0 and 1 change the
 * scrolling speed, mode 2 is used by [MonthCalendarLayoutManager] and snaps the
 * target position to the start of the viewport.
 */
class MonthSmoothScroller(context: Context,val mode :Int) : LinearSmoothScroller(context) {

	/**
	 * The target position is set here, before the scroller is started.
	 */
	constructor(manager: CalendarView, position: Int) : this(manager.context,2) {
		targetPosition = position
	}

	/**
	 * Returns milliseconds per pixel. At 400 dpi, mode 0 gives 400/400 = 1 ms and mode 1 gives
	 * 100/400 = 0.25 ms, so mode 1 scrolls four times faster.
	 */
	override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
		return when (mode) {
			0 -> {
				400f / displayMetrics.densityDpi

			}
			1 -> {
				100f / displayMetrics.densityDpi

			}
			2 -> super.calculateSpeedPerPixel(displayMetrics)
			else ->  super.calculateSpeedPerPixel(displayMetrics)
		}

	}

	/**
	 * SNAP_TO_START lines up the target's left or top edge with the start of the list; the other
	 * modes keep the superclass choice.
	 */
	override fun getHorizontalSnapPreference() = when (mode) {
		0 -> super.getHorizontalSnapPreference()
		1 -> super.getHorizontalSnapPreference()
		2 -> SNAP_TO_START
		else -> super.getHorizontalSnapPreference()
	}

	override fun getVerticalSnapPreference() = when (mode) {
		0 -> super.getVerticalSnapPreference()
		1 -> super.getVerticalSnapPreference()
		2 -> SNAP_TO_START
		else -> super.getVerticalSnapPreference()
	}

	/**
	 * All modes return the superclass result, so only the snap preference chosen above changes the
	 * distance that is computed.
	 */
	override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
		return when (mode) {
			0 -> {
				super.calculateDxToMakeVisible(view, snapPreference)
			}
			1 -> {
				super.calculateDxToMakeVisible(view, snapPreference)
			}
			2 -> super.calculateDxToMakeVisible(view, snapPreference)
			else -> super.calculateDxToMakeVisible(view, snapPreference)
		}

	}

	override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
		return when (mode) {
			0 -> {
				super.calculateDyToMakeVisible(view, snapPreference)
			}
			1 -> {
				super.calculateDyToMakeVisible(view, snapPreference)
			}
			2 -> super.calculateDyToMakeVisible(view, snapPreference)
			else -> super.calculateDyToMakeVisible(view, snapPreference)
		}
	}
}
