/*
 * A static helper with no instances; the log calls prefix their tags through y, and the checks
 * forward to androidx Preconditions.
 */
package z7;

import android.util.Log;

/** Shrunk helpers the code calls under this name: datatransport's log calls and androidx Preconditions. */
public final class b_2 {
    private b_2() {
    }

    /** The log tag of a datatransport component. */
    public static String y(String tag) {
        // "Uploader" becomes "TransportRuntime.Uploader".
        return "TransportRuntime." + tag;
    }

    public static void n(String tag, String message, Throwable error) {
        Log.e(y(tag), message, error);
    }

    /** Logs the value with the format when debug logging is on for the tag. */
    public static void m(Object value, String tag, String format) {
        // Formatting happens only when the tag is loggable at DEBUG.
        if (Log.isLoggable(y(tag), Log.DEBUG)) Log.d(y(tag), String.format(format, value));
    }

    /** Preconditions.checkArgument, message first. */
    public static void d(String message, boolean condition) {
        androidx.core.util.Preconditions.checkArgument(condition, message);
    }

    public static int e(int value) {
        // Returns value unchanged when it is zero or more; a negative value throws
        // IllegalArgumentException.
        return androidx.core.util.Preconditions.checkArgumentNonnegative(value);
    }
}
