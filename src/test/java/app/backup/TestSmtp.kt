/*
 * Starts GreenMail on a port found free by briefly binding a ServerSocket to port 0, publishes
 * that port in the diary.smtp.port system property, and clears the property again on stop.
 */
package app.backup

import com.icegreen.greenmail.util.GreenMail
import standin.LocalServers
import java.net.ServerSocket

/** GreenMail on a free port, with the app's SMTP setting pointed at it. */
object TestSmtp {
    fun start(): GreenMail {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("diary.smtp.port", port.toString())
        return LocalServers.startSmtp(port)
    }

    fun stop(smtp: GreenMail) {
        smtp.stop()
        System.clearProperty("diary.smtp.port")
    }
}
