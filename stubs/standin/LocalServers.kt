// Starts the local replacements of the outside servers on this machine, on the ports that
// OutsideSettings names: the Drive v3 server (LocalDriveServer) and an SMTP server with implicit
// SSL (GreenMail, served) that takes the place of smtp.gmail.com:465 and keeps the mail it gets.
package standin

import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import java.net.URI

object LocalServers {
    /** The SMTP server; any user name and password are accepted. */
    fun startSmtp(port: Int = OutsideSettings.smtpPort.toInt()): GreenMail =
        GreenMail(ServerSetup(port, OutsideSettings.smtpHost, ServerSetup.PROTOCOL_SMTPS))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())
            .apply { start() }

    fun startDrive(port: Int = URI(OutsideSettings.driveRootUrl).port) = LocalDriveServer(port).start()

    @JvmStatic
    fun main(args: Array<String>) {
        val drive = startDrive()
        val smtp = startSmtp()
        println("Drive v3 server on ${OutsideSettings.driveRootUrl} (port ${drive.port}), SMTP (SSL) on ${OutsideSettings.smtpHost}:${smtp.smtps.port}")
        Thread.currentThread().join()
    }
}
