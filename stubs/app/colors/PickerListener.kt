// Stand-in for the rich-text editor library's picker listener (com.lannetix.are, not served), written
// from ColorPickerPopup, NumberPickerPopup and ActionClickListener.
package app.colors

/** Receives the value picked in a colour or size popup. */
interface PickerListener {
    fun onValueSelected(value: String)
}
