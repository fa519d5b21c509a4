package Q6;

import kotlin.LazyThreadSafetyMode;

/** The shrunk name under which the code reads kotlin.LazyThreadSafetyMode's constants. */
public final class d_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private d_2() {
    }
}
