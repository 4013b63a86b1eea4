package app.core;

/** The composition locals the chart reads: density, font density and theme. */
public final class Locals {
    public static final LocalKey localDensity = new LocalKey("LocalDensityInfo", new DensityInfo(1f));
    public static final LocalKey localFloatSource = new LocalKey("LocalDensity", null);
    public static final LocalKey localTheme = new LocalKey("LocalTheme", ThemeMode.values()[0]);
    /** The Android context, for resources. */
    public static final LocalKey localContext = AndroidLocals.CONTEXT;

    private Locals() {
    }
}
