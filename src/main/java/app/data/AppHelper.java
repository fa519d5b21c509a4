/*
 * Groups unrelated callbacks in one class, and each interface method works on its own. Only a_4
 * reads the variant fixed at construction, using it to choose which value to read and return. Two
 * static helpers sort a file extension into a model.FileType and build a one-segment Path. The
 * sticker callbacks act only on release, flipping the selected sticker, while the logging
 * callbacks turn codes and errors into log lines. No instance state is shared apart from the
 * unchanging variant, so the methods may be called in any order.
 */
package app.data;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.quatatec.diarywithlock.custom_view.sticker.StickerView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class AppHelper implements A3.A_2, C0.d_2, F2.c_2, sticker.StickerTouchEvent, java.time.temporal.TemporalQuery<Object>, b2.c_2, h3.c_2, com.google.gson.internal.ObjectConstructor<Object>, p4.a_2 {
    /**
     * Read only by a_4: values 1 to 9 pick a case, and every other value, including 0 and
     * negatives, falls to the default branch.
     */
    public final int variant;

    /**
     * Tests the types in a fixed order and returns the first one whose extensions array contains
     * the argument, so an extension listed under both AUDIO and VIDEO yields VIDEO. Matching uses
     * equals on the string as given, so a differently cased spelling matches only if the array
     * lists it, and anything unmatched yields OTHER.
     */
    public static model.FileType fromExtension(String extension) {
        model.FileType type = model.FileType.VIDEO;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.AUDIO;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.EXCEL;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.WORD;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.PPT;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.PDF;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.ZIP;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.TXT;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.IMG;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.L;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        type = model.FileType.M;
        if (kotlin.collections.ArraysKt.contains(type.extensions, extension)) return type;
        return model.FileType.OTHER;
    }

    /**
     * Builds a new Path on each call, so callers can change the result without affecting other
     * callers.
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    public AppHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Gives Gson a fresh LinkedHashMap to fill, so the entries read into it keep their insertion
     * order.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap();
    }

    /**
     * Neither this nor onActionMove reacts, so a touch takes effect only when it is released.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    // Returns the measurement flag selected by the variant.
    @Override
    public Object a_4() {
        // Each branch calls get() on one holder's q, then reads a value through a() and casts it.
        // Calling getClass() on a null result throws NullPointerException, and so does
        // longValue(), so no branch returns null. Cases 7 and 8 narrow the Long to an int that
        // keeps its low 32 bits, so 4294967297 becomes 1, and return it boxed as an Integer.
        switch (this.variant) {
            case 1:
                a4_2.q.get();
                Boolean bool = (Boolean) c4_2.j.a();
                bool.getClass();
                return bool;
            case 2:
                k3_2.q.get();
                Boolean bool2 = (Boolean) m3_2.c.a();
                bool2.getClass();
                return bool2;
            case 3:
                D3_2.q.get();
                Boolean bool3 = (Boolean) F3_2.a.a();
                bool3.getClass();
                return bool3;
            case 4:
                T2_2.q.get();
                Long l4 = (Long) V2_2.d0.a();
                l4.getClass();
                return l4;
            case 5:
                Z2_2.q.get();
                Boolean bool4 = (Boolean) b3_2.c.a();
                bool4.getClass();
                return bool4;
            case 6:
                U3_2.q.get();
                Long l6 = (Long) W3_2.b.a();
                l6.getClass();
                return l6;
            case 7:
                T2_2.q.get();
                return (int) ((Long) V2_2.n.a()).longValue();
            case 8:
                T2_2.q.get();
                return (int) ((Long) V2_2.u.a()).longValue();
            case 9:
                n4_2.q.get();
                Boolean bool5 = (Boolean) p4_2.a.a();
                bool5.getClass();
                return bool5;
            default:
                h4_2.q.get();
                Boolean bool6 = (Boolean) j4_2.a.a();
                bool6.getClass();
                return bool6;
        }
    }

    /**
     * Empties the given List in place; an argument that is not a List throws ClassCastException.
     */
    @Override
    public void b(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    // Mirrors the current sticker around the view's mid point.
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        // Does nothing when there is no view or no selected sticker.
        sticker.Sticker current;
        if (stickerView == null || (current = stickerView.currentSticker) == null) {
            return;
        }
        // getCenterPoint receives stickerView.midPoint before that same point is read as the pivot
        // below.
        current.getCenterPoint(stickerView.midPoint);
        Matrix matrix = current.matrix;
        PointF midPoint = stickerView.midPoint;
        // preScale puts the mirror before the sticker's existing transform, so x is negated in the
        // sticker's own coordinates; a second flip about an unchanged pivot cancels the first.
        matrix.preScale(-1.0f, 1.0f, midPoint.x, midPoint.y);
        // Kept in step with the matrix, so the flag is true exactly when an odd number of flips
        // have been applied.
        current.flippedHorizontally = !current.flippedHorizontally;
        stickerView.invalidate();
    }

    /**
     * The strict zoneId query returns null for a temporal that carries only an offset, such as an
     * OffsetDateTime; a ZonedDateTime yields its zone, which may itself be a ZoneOffset.
     */
    @Override
    public Object queryFrom(java.time.temporal.TemporalAccessor context) {
        return context.query(java.time.temporal.TemporalQueries.zoneId());
    }

    // Selection is 0 when both versions are 0, -1 when the local version is at least the remote one, else 1.
    @Override
    public I1.f_2 e(Context context, String str, h3.b_2 versions) {
        // The second lookup depends on the first, since versions.c gets true only when versions.b
        // reported 0. Local 5 and remote 5 select -1, local 3 and remote 7 select 1, and local 0
        // and remote 2 also select 1.
        I1.f_2 result = new I1.f_2();
        int localVersion = versions.b(context, str);
        result.a = localVersion;
        if (localVersion != 0) {
            result.b = versions.c(context, str, false);
        } else {
            result.b = versions.c(context, str, true);
        }
        int local = result.a;
        int remote = result.b;
        int selection;
        if (local == 0 && remote == 0) {
            selection = 0;
        } else if (local >= remote) {
            selection = -1;
        } else {
            selection = 1;
        }
        result.c = selection;
        return result;
    }

    @Override
    public void c(int code, Serializable serializable) {
        String str = "";
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            // Codes outside 1 to 8 reach this inner switch, and only 10 and 11 get a name here;
            // codes such as 0, 9 or 12 keep the empty string.
            default:
                switch (code) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
        }
        // For codes 6, 7 and 8 the second argument is cast to Throwable and logged as an error, so
        // it must be a Throwable or the cast fails. Every other code, for example 2, logs
        // "RESULT_ALREADY_INSTALLED" at debug level and ignores the second argument.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
            return;
        }
        Log.e("ProfileInstaller", str, (Throwable) serializable);
    }

    @Override
    public void v(C2.g_2 error) {
        // String.valueOf prints a null q as "null" rather than throwing, but error itself must not
        // be null.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.q)));
    }

    @Override
    public void n() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
}
