/*
 * Draws LENGTH dots from a buffer of typed digits: the three edit methods change the buffer and
 * call invalidate(), and onDraw fills one dot per held character.
 */
package com.quatatec.diarywithlock.custom_view.passcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The row of passcode dots above RoundedKeyBoard: one filled dot per digit typed, LENGTH in all.
 * When the last digit is typed the listener gets this view (read it with getInputText()).
 */
class PasscodeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Never longer than LENGTH, because inputAddText refuses input once it is full.
     */
    private val input = StringBuilder()
    private var listener: ((PasscodeView) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF5C6BC0.toInt() }

    fun setListener(listener: (PasscodeView) -> Unit) {
        this.listener = listener
    }

    fun getInputText(): String = input.toString()

    /** Adds one digit; digits past LENGTH are ignored. */
    fun inputAddText(text: Any?) {
        if (input.length >= LENGTH) return
        input.append(text)
        invalidate()
        // Fires only on the step from three to four digits; a full buffer ignores more input, so
        // it cannot fire again until a delete or clearText makes room.
        if (input.length == LENGTH) listener?.invoke(this)
    }

    fun deleteInputCurrent() {
        if (input.isNotEmpty()) input.deleteCharAt(input.length - 1)
        invalidate()
    }

    fun clearText() {
        input.setLength(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dots sit at step, 2·step and so on: a view 400 px wide and 100 px high gives step 80,
        // centres 80 to 320 and radius min(80, 100)/4 = 20.
        val step = width / (LENGTH + 1f)
        val radius = minOf(step, height.toFloat()) / 4f
        for (i in 0 until LENGTH) {
            paint.style = if (i < input.length) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(step * (i + 1), height / 2f, radius, paint)
        }
    }

    companion object {
        const val LENGTH = 4
    }
}
