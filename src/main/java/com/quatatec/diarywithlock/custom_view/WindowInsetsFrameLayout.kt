package com.quatatec.diarywithlock.custom_view

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A [FrameLayout] which passes the most recent window insets on to its child views.
 */
class WindowInsetsFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewGroup.OnHierarchyChangeListener, OnApplyWindowInsetsListener {

    /**
     * Null until the first insets arrive, and reset to null whenever null insets are delivered.
     */
    private var lastInsets: WindowInsetsCompat? = null

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, this)
        setOnHierarchyChangeListener(this)
    }

    /**
     * Every direct child receives the same insets object, which is then returned unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Store the last insets. This allows us to re-apply the insets to new views
        lastInsets = insets

        // This iterates over every direct child of this ViewGroup.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            ViewCompat.dispatchApplyWindowInsets(childView, insets)
        }
        return insets
    }

    override fun onChildViewAdded(parent: View, child: View) {
        // This will cause onApplyWindowInsets to eventually be called,
        // which will pass the insets to all child views
        requestApplyInsets()

        // Until then, fall back to the last insets received in onApplyWindowInsets.
        // If we've received one by now, we apply it to the new child view.
        val initialInsets = lastInsets ?: return
        ViewCompat.dispatchApplyWindowInsets(child, initialInsets)
    }

    /**
     * Nothing is stored per child, so removal needs no cleanup.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        // Do nothing
    }
}
