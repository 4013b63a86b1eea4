package app.core;

import android.view.View;

/**
 * Tables that turn the raw value of an XML enum attribute into the value a view uses.
 */
public abstract class AttributeMaps {
    /** android:visibility's values 0, 1 and 2 in order: visible, invisible and gone. */
    public static final int[] flagValues = {View.VISIBLE, View.INVISIBLE, View.GONE};
}
