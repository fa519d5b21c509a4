/*
 * Implements several interfaces, with only a_4 reading the variant to choose which value to
 * return. get builds a map with one entry per priority, checks that it is complete, and wraps it.
 * d copies a card's elevation and padding flags into its background drawable and then sets the
 * card's padding. When an instance is passed as the versions argument of AppHelper.e, that method
 * calls b and then c, which forward to static methods of h3.d_2. The remaining methods create an
 * empty concurrent sorted map, filter a temporal's zone and wrap a new SHA-256 digest.
 */
package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t3_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ConfigFactory implements A3.A_2, b2.a_2, java.time.temporal.TemporalQuery<Object>, h3.b_2, h2.b_2, com.google.gson.internal.ObjectConstructor<Object> {
    public final int variant;

    public ConfigFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object construct() {
        // ConcurrentSkipListMap keeps its keys sorted and allows use from several threads, but it
        // rejects null keys and null values.
        return new ConcurrentSkipListMap();
    }

    // Builds the scheduling config for every priority; VERY_LOW also requires device idle.
    @Override
    public Object get() {
        f4.e_2 clock = new f4.e_2(23);
        HashMap hashMap = new HashMap();
        c2.b_2 defaultPriority = c2.b_2.DEFAULT;
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(defaultPriority, new l2.c_2(30000L, 86400000L, emptySet));
        c2.b_2 highestPriority = c2.b_2.HIGHEST;
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(highestPriority, new l2.c_2(1000L, 86400000L, emptySet2));
        c2.b_2 veryLowPriority = c2.b_2.VERY_LOW;
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        // Only the VERY_LOW entry gets a non-empty flag set, holding DEVICE_IDLE; because the set
        // is unmodifiable, any later change to it throws UnsupportedOperationException.
        l2.e_2[] flags = {l2.e_2.DEVICE_IDLE};
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, new l2.c_2(86400000L, 86400000L, unmodifiableSet));
        // With three distinct keys put above, this throws if c2.b_2 has more than three constants,
        // so adding a constant without a matching put fails when get runs.
        if (hashMap.keySet().size() < c2.b_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new l2.b_2(clock, hashMap);
    }

    // Returns the measurement flag selected by the variant.
    @Override
    public Object a_4() {
        // Follows the same pattern as AppHelper.a_4, except that case 8 returns the String without
        // a getClass() check. Cases 4 and 7 truncate the Long to an int, so 2147483648 becomes
        // -2147483648.
        switch (this.variant) {
            case 1:
                T2_2.q.get();
                Long l1 = (Long) V2_2.a.a();
                l1.getClass();
                return l1;
            case 2:
                g4_2.q.get();
                Boolean bool = (Boolean) i4_2.a.a();
                bool.getClass();
                return bool;
            case 3:
                e3_2.q.get();
                Boolean bool2 = (Boolean) g3_2.a.a();
                bool2.getClass();
                return bool2;
            case 4:
                T2_2.q.get();
                return (int) ((Long) V2_2.Y.a()).longValue();
            case 5:
                T2_2.q.get();
                Long l5 = (Long) V2_2.w.a();
                l5.getClass();
                return l5;
            case 6:
                T2_2.q.get();
                Long l6 = (Long) V2_2.D.a();
                l6.getClass();
                return l6;
            case 7:
                T2_2.q.get();
                return (int) ((Long) V2_2.d.a()).longValue();
            case 8:
                T2_2.q.get();
                return (String) V2_2.e0.a();
            case 9:
                r3_2.q.get();
                Boolean bool3 = (Boolean) t3_2.a.a();
                bool3.getClass();
                return bool3;
            default:
                f3_2.q.get();
                Boolean bool4 = (Boolean) h3_2.b.a();
                bool4.getClass();
                return bool4;
        }
    }

    /**
     * delegate.q must be a t.a_2 and delegate.A a CardView; otherwise a ClassCastException is
     * thrown.
     */
    public void d(i1.d_2 delegate, float elevation) {
        t.a_2 background = (t.a_2) ((Drawable) delegate.q);
        CardView cardView = (CardView) delegate.A;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is updated and invalidated only when the elevation or either flag differs
        // from its stored e, f and g, so repeating a call with the same values causes no redraw.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            // Without compat padding, all four padding values are set to 0.
            delegate.v(0, 0, 0, 0);
            return;
        }
        // Read again after the update above, so the padding uses the elevation just stored in e
        // together with the radius in a.
        t.a_2 background2 = (t.a_2) ((Drawable) delegate.q);
        float currentElevation = background2.e;
        float radius = background2.a;
        boolean preventCornerOverlap2 = cardView.getPreventCornerOverlap();
        // Math.ceil rounds up before the int cast, so a computed 4.2 becomes 5. The t.b_2.a result
        // fills the first and third arguments of v, and the t.b_2.b result fills the second and
        // fourth.
        int horizontalPadding = (int) Math.ceil(t.b_2.a(currentElevation, radius, preventCornerOverlap2));
        int verticalPadding = (int) Math.ceil(t.b_2.b(currentElevation, radius, preventCornerOverlap2));
        delegate.v(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public int b(Context context, String str) {
        return h3.d_2.a(context, str);
    }

    @Override
    public int c(Context context, String str, boolean noLocalVersion) {
        return h3.d_2.d(context, str, noLocalVersion);
    }

    @Override
    public Object queryFrom(java.time.temporal.TemporalAccessor context) {
        // Unlike AppHelper.queryFrom, this filters out offsets: a ZonedDateTime at ZoneOffset.UTC
        // gives null, while one in America/New_York gives that zone.
        java.time.ZoneId element = context.query(java.time.temporal.TemporalQueries.zoneId());
        // Returns null both when the key is absent and when the element is a ZoneOffset.
        if (element == null || (element instanceof java.time.ZoneOffset)) {
            return null;
        }
        return element;
    }

    @Override
    public Object g() {
        // Each call makes a new MessageDigest, so the wrapped instances share no digest state; a
        // missing SHA-256 provider becomes a RuntimeException that carries the original cause.
        try {
            return new I1.g_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
