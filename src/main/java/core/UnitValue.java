/*
 * The private constructor keeps INSTANCE the only object.
 */
package core;

/** The name under which the Java coroutine bodies return kotlin.Unit. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

}
