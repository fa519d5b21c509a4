package app.biometric

/** The recovery-email page the PIN screen opens. */
typealias EmailRecoveryFragment = EmailRecoveryFragment2
