package com.quatatec.diarywithlock.ui.activity

/** Shows the PIN screen in the given mode (all false: enter the PIN to turn the lock off). */
fun PasscodeActivity.showPasscodeScreen(setPasscode: Boolean = false, changePass: Boolean = false, setEmail: Boolean = false) =
    PasscodeActivity.replaceWithFragment(this, setPasscode, changePass, setEmail, 0)
