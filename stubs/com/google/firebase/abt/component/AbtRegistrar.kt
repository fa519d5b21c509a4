// Stand-in for firebase-abt's component registrar (not served): the A/B-testing component that the
// Firebase component factory builds holds only the app's context, since no experiment is ever fetched.
package com.google.firebase.abt.component

import android.content.Context
import com.google.firebase.components.ComponentContainer

/**
 * Holds only a context, unlike firebase-abt's, which hands out FirebaseABTesting instances.
 */
class AbtComponent(val context: Context)

object AbtRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer) = AbtComponent(container.get(Context::class.java))
}
