/*
 * Holds one pie slice's value, color and text; the two-argument constructor takes color first and
 * passes empty text.
 */
package app.chart

data class PieItem(val value: Float, val color: Int, val text: String) {

    constructor(color: Int, value: Float) : this(value, color, "")
}
