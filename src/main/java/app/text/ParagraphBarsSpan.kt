/*
 * Paints bars across a range of lines. The first line gets a bar from the paragraph's text edge to
 * the left bound, each interior line gets one covering its text, and the last line gets one from
 * its starting text edge to the right bound. All three drawables must be assigned before drawing.
 */
package app.text

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import decoration.LineDecoratorBase

class ParagraphBarsSpan : LineDecoratorBase() {
    lateinit var startBar: ColorDrawable
    lateinit var middleBar: ColorDrawable
    lateinit var endBar: ColorDrawable

    override fun drawLeadingMargin(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        left: Int,
        right: Int
    ) {

        val dir = layout.getParagraphDirection(startLine)
        // For left-to-right text this is one pixel past the first line's right end, and for
        // right-to-left text one pixel before its left end.
        val beginX =
            (if (dir == Layout.DIR_RIGHT_TO_LEFT) {
                layout.getLineLeft(startLine) - 1
            } else {
                layout.getLineRight(startLine) + 1
            }).toInt()

        val startTop = lineTop(layout, startLine)
        val startBottom = lineBottom(layout, startLine)

        // The drawable chosen always gets bounds whose left is not greater than its right,
        // whichever way round the two x values fall.
        if (left > beginX) {
            endBar.setBounds(beginX, startTop, left, startBottom)
            endBar.draw(canvas)
        } else {
            startBar.setBounds(left, startTop, beginX, startBottom)
            startBar.draw(canvas)
        }

        // Only lines strictly between startLine and endLine are covered here. When both are the
        // same line, the first and last bars land on that one line.
        for (line in startLine + 1 until endLine) {
            val y0 = lineTop(layout, line)
            val y1 = lineBottom(layout, line)
            val xStart = layout.getLineLeft(line).toInt() - 1
            val xEnd = layout.getLineRight(line).toInt() + 1

            middleBar.setBounds(xStart, y0, xEnd, y1)
            middleBar.draw(canvas)
        }

        val lastX =
            (if (dir == Layout.DIR_RIGHT_TO_LEFT) {
                layout.getLineRight(endLine) + 1
            } else {
                layout.getLineLeft(endLine) - 1
            }).toInt()

        val y0 = lineTop(layout, endLine)
        val y1 = lineBottom(layout, endLine)

        if (lastX > right) {
            startBar.setBounds(right, y0, lastX, y1)
            startBar.draw(canvas)
        } else {
            endBar.setBounds(lastX, y0, right, y1)
            endBar.draw(canvas)
        }
    }
}
