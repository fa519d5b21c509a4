/*
 * Mail authenticator that answers every login request with a fixed sender account and the password
 * passed in.
 */
package app.backup;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public final class FeedbackAuthenticator extends Authenticator {
    public final String password;

    // 密码验证器
    public FeedbackAuthenticator(String password) {
        this.password = password;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // A new credential object is built on each request from the stored password.
        return new PasswordAuthentication("support@mail.example", this.password);
    }
}
