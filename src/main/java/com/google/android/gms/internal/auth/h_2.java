/*
 * Static helpers that forward to the Kotlin runtime's parameter null checks and float rounding.
 */
package com.google.android.gms.internal.auth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;

/** Shrunk helpers the code calls under this name; each hands on to the Kotlin runtime. */
public final class h_2 {
    private h_2() {
    }

    /** The parameter checks of a LeadingMarginSpan.drawLeadingMargin (kotlin.jvm.internal.Intrinsics). */
    public static void k(Canvas canvas, Paint paint, CharSequence text, Layout layout) {
        // Each check throws when its argument is null and names that parameter; canvas is checked
        // first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "layout");
    }

    /** kotlin.math.roundToInt. */
    public static int r(float value) {
        // Ties round towards positive infinity, so 2.5f gives 3 and -2.5f gives -2, and NaN throws
        // IllegalArgumentException.
        return kotlin.math.MathKt.roundToInt(value);
    }
}
