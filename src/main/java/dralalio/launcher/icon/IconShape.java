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

    /**
     * The shape's outline in a 100 x 100 box, as icons are cut to it: a circle, a squircle (the
     * superellipse |x|^4 + |y|^4 = 1) or a square with corners rounded at a sixth of its side.
     */
    public android.graphics.Path path() {
        android.graphics.Path path = new android.graphics.Path();
        switch (this) {
            case CIRCLE:
                path.addCircle(50f, 50f, 50f, android.graphics.Path.Direction.CW);
                break;
            case SQUIRCLE:
                for (int degree = 0; degree < 360; degree += 3) {
                    double angle = Math.toRadians(degree);
                    double cos = Math.cos(angle);
                    double sin = Math.sin(angle);
                    float x = (float) (50 + 50 * Math.signum(cos) * Math.sqrt(Math.abs(cos)));
                    float y = (float) (50 + 50 * Math.signum(sin) * Math.sqrt(Math.abs(sin)));
                    if (degree == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                break;
            default:
                path.addRoundRect(0f, 0f, 100f, 100f, 100f / 6, 100f / 6, android.graphics.Path.Direction.CW);
                break;
        }
        return path;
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
