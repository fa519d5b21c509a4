/*
 * Holds one mutable boolean, which is false until a caller sets it.
 */
package app.data;

public final class FlagHolder {

    public boolean enabled;
}
