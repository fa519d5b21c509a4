/*
 * Holds one mutable static value, so any writer changes it for every reader.
 */
package com.google.android.gms.internal.auth;

/** Shrunk holder of values the editor reads under this name. */
public final class n_2 {
    /** The default text size of the editor (sp). */
    public static int b = 18;

    private n_2() {
    }
}
