/*
 * Callback contract for showing a text message and for finishing.
 */
package app.backup;

public interface MessageCallback {
    void showMessage(String message);
    void finish();
}
