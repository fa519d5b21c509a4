/*
 * Sign-in result callback whose behaviour is fixed by the constructor used. The binding overload
 * selects kind 0, which shows a toast only while the fragment is added and swallows any exception.
 * The fragment-only overload selects kind 1, which shows the same toast and then starts
 * MainActivity. Neither branch reads the Boolean result.
 */
package app.diary.ui

import android.content.Intent
import app.databinding.TwoLayoutBinding
import com.quatatec.diarywithlock.ui.activity.MainActivity

class SignInResultCallback private constructor(
    private val kind: Int,
    private val fragment: SignInFragment
) : (Boolean) -> Unit {

    constructor(binding: TwoLayoutBinding, fragment: SignInFragment) : this(0, fragment)

    constructor(fragment: SignInFragment) : this(1, fragment)

    override fun invoke(result: Boolean) {
        when (kind) {
            0 -> {
                runCatching {
                    if (fragment.isAdded) {
                        val setupMsg = fragment.getString(2131951912)
                        fragment.showToast(setupMsg)
                    }
                }
            }
            else -> {
                val setupMsg = fragment.getString(2131951912)
                fragment.showToast(setupMsg)
                val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                    // Clearing the task drops the existing back stack, leaving the relaunched
                    // MainActivity as its only activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                fragment.startActivity(intent)
            }
        }
    }
}
