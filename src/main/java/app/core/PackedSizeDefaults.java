/*
 * Exposes the unspecified packed-float value as the default size, fixed at class load.
 */
package app.core;

public abstract class PackedSizeDefaults {
    public static final long defaultSize;

    static {
        int companion = LongCompare.companion;
        defaultSize = LongCompare.UnspecifiedPackedFloats;
    }
}
