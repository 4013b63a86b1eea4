package app.core;

/**
 * How an icon is drawn: the shape it is clipped to (a {@link android.graphics.Path} in a 100 x 100
 * box; null keeps the drawable's own shape).
 */
public class IconSpec {
    public Object shapeOption;
}
