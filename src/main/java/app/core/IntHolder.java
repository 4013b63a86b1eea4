/*
 * Boxes one mutable int; the no-argument constructor leaves it zero.
 */
package app.core;

/** A mutable int. */
public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
