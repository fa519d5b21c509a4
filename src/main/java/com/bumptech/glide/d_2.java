package com.bumptech.glide;

import java.time.YearMonth;

import com.kizitonwose.calendar.core.ExtensionsKt;

import kotlin.ResultKt;

/** The shrunk name under which the code calls these library helpers; each hands on to the library. */
public final class d_2 {
    private d_2() {
    }

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object g(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static YearMonth o(YearMonth month) {
        return ExtensionsKt.getPreviousMonth(month);
    }

    public static YearMonth m(YearMonth month) {
        return ExtensionsKt.getNextMonth(month);
    }
}
