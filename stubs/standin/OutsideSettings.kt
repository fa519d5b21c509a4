// Stand-in settings for the outside services that cannot be reached from here (Google sign-in,
// Google Drive, Gmail's SMTP server): they point the app's code at the local replacements on this
// machine. Each is a Java system property, so that a test or the start command can set it.
package standin

import java.util.Properties

object OutsideSettings {
    /** The e-mail of the one local account that the sign-in stand-in signs in. */
    val accountEmail: String get() = System.getProperty("diary.account.email", "diary.user@localhost")

    /** Root URL of the local Drive v3 server (LocalDriveServer) that the Drive client talks to. */
    val driveRootUrl: String get() = System.getProperty("diary.drive.url", "http://localhost:8765/")

    /** Host and port of the local SMTP server that takes the place of smtp.gmail.com:465. */
    val smtpHost: String get() = System.getProperty("diary.smtp.host", "localhost")
    val smtpPort: String get() = System.getProperty("diary.smtp.port", "3465")

    /** JavaMail properties that send the app's mail to the local SMTP server (SSL, its own certificate). */
    fun mailProperties() = Properties().apply {
        put("mail.smtp.host", smtpHost)
        put("mail.smtp.port", smtpPort)
        put("mail.smtp.ssl.trust", smtpHost)
    }
}
