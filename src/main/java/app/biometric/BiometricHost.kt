/*
 * Gives BiometricCallback a second name; both names refer to one interface.
 */
package app.biometric

typealias BiometricHost = BiometricCallback
