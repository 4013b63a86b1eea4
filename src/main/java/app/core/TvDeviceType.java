package app.core;

/** An Android TV device (the leanback feature). */
public final class TvDeviceType extends DeviceType {
    public static final TvDeviceType TV = new TvDeviceType();

    private TvDeviceType() {
    }
}
