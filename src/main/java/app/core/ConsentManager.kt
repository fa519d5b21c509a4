package app.core

import android.content.Context

import app.data2.ConfigFactory

import u3.E_2
import u3.K_2

class ConsentManager(context: Context) {
    /**
     * Resolved once when the manager is constructed.
     */
    val consentInformation: K_2 = (u3.b_2.c(context).E as E_2).a_4() as K_2

    companion object {
        @Volatile
        var instance: ConsentManager? = null
        val lock = ConfigFactory(11)

    }

}
