package dralalio.launcher.icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shapes icons can be cut to, in the order the shape dialog lists them (serial names circle,
 * squircle, rounded_square). {@code key} is the shape's stored id and its choice key.
 */
public enum IconShape {
    CIRCLE(0),
    SQUIRCLE(1),
    ROUNDED_SQUARE(2);

    /** The shape used until the user picks one. */
    public static final IconShape DEFAULT = SQUIRCLE;
    /** All shapes, in declaration order. */
    public static final List<IconShape> all = Collections.unmodifiableList(Arrays.asList(values()));
    /** The same as {@link #all}. */
    public static final List<IconShape> ENTRIES = all;

    /** The shape icons are cut to now, as the icon shape repository last read or stored it. */
    private static volatile IconShape current = DEFAULT;

    public final Integer key;
    /** The same as {@link #key}: the number the shape is stored as. */
    public final Integer value;

    IconShape(int key) {
        this.key = key;
        this.value = key;
    }

    /** The shape icons are cut to now. */
    public static IconShape current() {
        return current;
    }

    /** Makes {@code shape} the one {@link #current()} gives. */
    public static void setCurrent(IconShape shape) {
        current = shape;
    }

    /** The shape's stored id, its {@link #key}. */
    public int getId() {
        return key;
    }

    /** The shape stored under the key; the default one for an unknown key. */
    public static IconShape fromKey(Integer key) {
        for (IconShape shape : values()) {
            if (shape.key.equals(key)) {
                return shape;
            }
        }
        return DEFAULT;
    }
}
