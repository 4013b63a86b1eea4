package app.core;

import java.util.ArrayList;
import java.util.Arrays;

/** ArrayList helpers and the rectangle shape. */
public final class ArrayLists {
    /** A shape with square corners (Compose's RectangleShape). */
    public static final EdgeInsets RECTANGLE = new EdgeInsets(0f);

    private ArrayLists() {
    }

    /** A new ArrayList holding the elements in order. */
    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
