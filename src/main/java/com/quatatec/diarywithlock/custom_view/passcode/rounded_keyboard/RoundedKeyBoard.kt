/*
 * A FrameLayout that inflates a rounded numeric keypad and wires its ten digit buttons and a back
 * image to click listeners. The init block adds the inflated layout as the only child and calls
 * bindViews. If a required view is missing, construction fails with an exception that names it.
 * Clients register a callback through setKeyboardClickListener, and onKeyClick forwards a key
 * string to whatever callback is set at that moment.
 */
package com.quatatec.diarywithlock.custom_view.passcode.rounded_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.quatatec.diarywithlock.R
import keyboard.KeyClickListener

class RoundedKeyBoard  : FrameLayout {

    /**
     * Null until setKeyboardClickListener is called; while it is null, every onKeyClick call is
     * ignored.
     */
    private var keyClickListener: ((Any?) -> Any?)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // It is inflated with attachToRoot false, so the view comes back unattached and is added
        // explicitly on the next line.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_custom_rounded_keyboard, this, false)
        addView(view)
        // IDs of required views that are missing from the layout
        val views = bindViews(view)
        // bindViews stops at the first missing ID, so the list holds at most one entry and sorting
        // changes nothing. An empty list means every view was found and wired.
        views.sorted()
            .also {
                if (it.isNotEmpty()) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(it[0])
                        )
                    )
                }
            }
    }

    /**
     * Looks up the views in a fixed order: back, 8, 5, 4, 9, 1, keyEmpty, 7, 6, 3, 2, 0. It
     * returns at the first result that is null after the cast, with that ID as the only entry, and
     * leaves everything unlabelled and unwired. A result of the wrong class makes the cast throw
     * ClassCastException instead of being reported.
     */
    private fun bindViews(rootView: View): MutableList<Int> {
        val requiredIds = ArrayList<Int>()
        val key1: androidx.appcompat.widget.AppCompatButton
        val key2: androidx.appcompat.widget.AppCompatButton
        val key3: androidx.appcompat.widget.AppCompatButton
        val key4: androidx.appcompat.widget.AppCompatButton
        val key5: androidx.appcompat.widget.AppCompatButton
        val key6: androidx.appcompat.widget.AppCompatButton
        val key7: androidx.appcompat.widget.AppCompatButton
        val key8: androidx.appcompat.widget.AppCompatButton
        val key9: androidx.appcompat.widget.AppCompatButton
        val key0: androidx.appcompat.widget.AppCompatButton

        val btnBack: androidx.appcompat.widget.AppCompatImageView
        btnBack = c_2.g(rootView, R.id.keyBack) as AppCompatImageView?
            ?: run {
                requiredIds.add(R.id.keyBack)
                return requiredIds
            }
        key8 = c_2.g(rootView, R.id.key8) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key8)
                return requiredIds
            }
        key5 = c_2.g(rootView, R.id.key5) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key5)
                return requiredIds
            }
        key4 = c_2.g(rootView, R.id.key4) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key4)
                return requiredIds
            }
        key9 = c_2.g(rootView, R.id.key9) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key9)
                return requiredIds
            }
        key1 = c_2.g(rootView, R.id.key1) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key1)
                return requiredIds
            }
        // Required by the layout, but not used by the keyboard
        c_2.g(rootView, R.id.keyEmpty) as AppCompatImageView?
            ?: run {
                requiredIds.add(R.id.keyEmpty)
                return requiredIds
            }
        key7 = c_2.g(rootView, R.id.key7) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key7)
                return requiredIds
            }
        key6 = c_2.g(rootView, R.id.key6) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key6)
                return requiredIds
            }
        key3 = c_2.g(rootView, R.id.key3) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key3)
                return requiredIds
            }
        key2 = c_2.g(rootView, R.id.key2) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key2)
                return requiredIds
            }
        key0 = c_2.g(rootView, R.id.key0) as AppCompatButton?
            ?: run {
                requiredIds.add(R.id.key0)
                return requiredIds
            }
        // The result is discarded; the cast only throws ClassCastException when the layout root is
        // not a ConstraintLayout.
        rootView as ConstraintLayout

        key1.text = resources.getString(R.string.key_one)
        key2.text = resources.getString(R.string.key_two)
        key3.text = resources.getString(R.string.key_three)
        key4.text = resources.getString(R.string.key_four)
        key5.text = resources.getString(R.string.key_five)
        key6.text = resources.getString(R.string.key_six)
        key7.text = resources.getString(R.string.key_seven)
        key8.text = resources.getString(R.string.key_eight)
        key9.text = resources.getString(R.string.key_nine)
        key0.text = resources.getString(R.string.key_zero)

        // The integers do not follow the labels: key1 gets 0, key0 gets 1, the back image gets 2,
        // and keys 2 to 9 get 3 to 10.
        key1.setOnClickListener(KeyClickListener(this, 0))
        key2.setOnClickListener(KeyClickListener(this, 3))
        key3.setOnClickListener(KeyClickListener(this, 4))
        key4.setOnClickListener(KeyClickListener(this, 5))
        key5.setOnClickListener(KeyClickListener(this, 6))
        key6.setOnClickListener(KeyClickListener(this, 7))
        key7.setOnClickListener(KeyClickListener(this, 8))
        key8.setOnClickListener(KeyClickListener(this, 9))
        key9.setOnClickListener(KeyClickListener(this, 10))
        key0.setOnClickListener(KeyClickListener(this, 1))
        btnBack.setOnClickListener(KeyClickListener(this, 2))

        return requiredIds
    }

    /**
     * Discards the callback's return value.
     */
    fun onKeyClick(key: String) {
        keyClickListener?.invoke(key)
    }

    /**
     * Replaces any previous callback; passing null stops forwarding.
     */
    fun setKeyboardClickListener(listener: ((Any?) -> Any?)?) {
        keyClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
