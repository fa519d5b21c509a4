/*
 * Turns each passcode key's click into the text RoundedKeyBoard.onKeyClick expects, using the kind
 * fixed when the key was wired.
 */
package keyboard

import android.view.View
import com.quatatec.diarywithlock.custom_view.passcode.rounded_keyboard.RoundedKeyBoard


/**
 * Click of one RoundedKeyBoard key. kind numbers the keys as the keyboard wires them: 0 is key 1,
 * 1 is key 0, 2 is the back key, and 3 to 10 are keys 2 to 9.
 */
class KeyClickListener(val target: RoundedKeyBoard, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        target.onKeyClick(
            when (kind) {
                0 -> "1"
                1 -> "0"
                2 -> BACK
                else -> (kind - 1).toString()
            }
        )
    }

    companion object {
        /** Reported by the back key (AppConst.ACTION_PASCODE_BACK). */
        const val BACK = "BACK"
    }
}
