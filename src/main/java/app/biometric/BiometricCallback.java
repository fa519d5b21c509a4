/*
 * Declares the PIN and biometric events that a host screen can receive. Every method has an empty
 * default body, so an implementer overrides only the events it handles, and any other call does
 * nothing. The calls carry no data, so a host learns only which event happened.
 */
package app.biometric;

/**
 * What the PIN, security-question and fingerprint screens report to the activity hosting them
 * (SettingsViewModel.backupManager). Each host overrides the calls it acts on.
 */
public interface BiometricCallback {
    /** "Forgot passcode" was chosen on the PIN screen. */
    default void onForgotPasscode() {}

    /** The PIN was entered correctly (lock screen) or removed (settings). */
    default void onPasscodeCleared() {}

    /** A wrong PIN was entered. */
    default void showErrorToast() {}

    /** Setting a PIN was left without saving one. */
    default void onPasscodeSkipped() {}

    /** A new PIN was saved (set or changed). */
    default void onPasscodeReset() {}

    default void onSecurityQuestionSaved() {}

    /** Fingerprint / device-credential prompt results. */
    default void onSuccess() {}

    default void onCancel() {}

    default void onAuthError() {}

    default void onLockout() {}

    default void onNoBiometric() {}
}
