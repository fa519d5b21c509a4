/*
 * Gives SignInResultCallback a second name in the same package; both names refer to one type.
 */
package app.diary.ui

typealias ResultCallback = SignInResultCallback
