/*
 * Shifts a canvas origin by polar coordinates given in degrees.
 */
package drawing

import android.graphics.Canvas
import kotlin.math.cos
import kotlin.math.sin

/** Moves the canvas origin by distance along angle (degrees, 0 = right, clockwise as the pie draws). */
fun translateAtAngle(canvas: Canvas, angle: Float, distance: Number) {
    val radians = Math.toRadians(angle.toDouble())
    // For example, angle 90 and distance 10 give about (0, 10), which is a move down the screen
    // because y grows downward.
    canvas.translate((cos(radians) * distance.toDouble()).toFloat(), (sin(radians) * distance.toDouble()).toFloat())
}
