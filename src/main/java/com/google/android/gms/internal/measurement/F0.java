/*
 * Static view helpers: one inflates a layout using a view's own context, the other sets a view's
 * visibility.
 */
package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The shrunk name under which the adapters inflate their rows (LayoutInflater.inflate). */
public final class F0 {
    private F0() {
    }

    public static View e(View context, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The given view only supplies the context for the inflater.
        return LayoutInflater.from(context.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Puts the view in the visibility state an operation ends in: 0 removed, 1 visible, 2 gone, 3 invisible. */
    public static void a(View view, int state) {
        // A null view is ignored.
        if (view == null) return;
        if (state == 0) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        } else {
            // Any state other than 1 or 2, such as 3 or 7, makes the view invisible.
            view.setVisibility(state == 1 ? View.VISIBLE : state == 2 ? View.GONE : View.INVISIBLE);
        }
    }
}
