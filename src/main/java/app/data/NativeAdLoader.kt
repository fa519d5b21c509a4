/*
 * Offers native-ad results two ways, as a Boolean lambda or through Callback. Its companion builds
 * the passcode screen with four mode flags in its arguments Bundle, and the five-argument form
 * turns a Java call with a bit mask into the four-flag one.
 */
package app.data

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.biometric.PinEntryFragment
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads a native ad into a container. The ads stand-in has no fill, so a load reports failure
 * (after the current message) and the container stays as it is.
 */
class NativeAdLoader(private val layoutKind: Int) {
    /**
     * The listener form for Java callers; the Callback overload of loadNativeAd only ever calls
     * onFailed.
     */
    interface Callback {
        fun onLoaded(nativeAd: NativeAd)
        fun onFailed()
    }

    fun loadNativeAd(activity: Activity, container: FrameLayout, onResult: (Boolean) -> Unit) {
        container.post { onResult(false) }
    }

    fun loadNativeAd(activity: Activity, container: FrameLayout, callback: Callback) {
        container.post { callback.onFailed() }
    }

    /**
     * Example of the mask form: all four flags true with defaultsMask 5 (bits 1 and 4) yields
     * forSetup false, isConfirmPin true, isChangePin false and isChangeEmail true.
     */
    companion object {
        /** The passcode screen, set up by the flags it reads from its arguments. */
        @JvmStatic
        fun createPinDialog(
            forSetup: Boolean = false, isConfirmPin: Boolean = false,
            isChangePin: Boolean = false, isChangeEmail: Boolean = false
        ) = PinEntryFragment().apply {
            arguments = Bundle().apply {
                // Bundle keys must match exactly, spaces included, so each key must equal the one
                // the screen reads for that flag.
                putBoolean("EXTRA IS SETUP_FIRST", forSetup)
                putBoolean("EXTRA IS CONFIRM PIN", isConfirmPin)
                putBoolean("EXTRA IS CHANGE PIN", isChangePin)
                putBoolean("EXTRA IS CHANGE EMAIL", isChangeEmail)
            }
        }

        /** The Java callers' form: a set bit of defaultsMask leaves that flag at its default (false). */
        @JvmStatic
        fun createPinDialog(
            forSetup: Boolean, isConfirmPin: Boolean, isChangePin: Boolean, isChangeEmail: Boolean, defaultsMask: Int
        ) = createPinDialog(
            forSetup && defaultsMask and 1 == 0, isConfirmPin && defaultsMask and 2 == 0,
            isChangePin && defaultsMask and 4 == 0, isChangeEmail && defaultsMask and 8 == 0
        )
    }
}
