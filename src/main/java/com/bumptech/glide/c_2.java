/*
 * Static forwarding helpers that keep no state: view lookup by id, theme colour resolution, Koin
 * view model resolution, and SafeParcelWriter object headers and bundles. D and H bracket one
 * object. The start position that D returns must be passed to H after the fields have been
 * written, for example with u.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The shrunk name under which the code calls these library helpers; each hands on to the library. */
public final class c_2 {
    private c_2() {
    }

    public static <T extends View> T g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The colour that the theme attribute attr holds (theme, or the context's theme when null). */
    public static int k(Context context, int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        (theme != null ? theme : context.getTheme()).resolveAttribute(attr, value, true);
        // resolveAttribute follows references. A nonzero resourceId means the attribute points at
        // a colour resource, which ContextCompat loads; otherwise value.data holds the colour
        // itself.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static <T extends ViewModel> T r(KClass<T> vmClass, ViewModelStore store, CreationExtras extras,
            Qualifier qualifier, Scope scope, Function0<? extends ParametersHolder> parameters) {
        // The view model key passed is always null.
        return GetViewModelKt.resolveViewModel(vmClass, store, null, extras, qualifier, scope, parameters);
    }

    public static int D(Parcel parcel, int headerId) {
        // Returns the position where the header began, which H needs later.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void H(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void u(Parcel parcel, int id, Bundle bundle) {
        // With writeNull false, a null bundle writes nothing for id.
        SafeParcelWriter.writeBundle(parcel, id, bundle, false);
    }
}
