package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The shrunk name under which the adapters inflate their rows (LayoutInflater.inflate). */
public final class F0 {
    private F0() {
    }

    public static View e(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
