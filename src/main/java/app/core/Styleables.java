package app.core;

import dralalio.launcher.R;

/**
 * Attribute sets read from layout XML.
 */
public abstract class Styleables {
    /** visibility, alpha, tag, progress and visibility mode, read by {@link StyledPropertySet}. */
    public static final int[] propertySet = R.styleable.PropertySet;
}
