package app.core;

/** A phone or tablet (no leanback feature). */
public final class PhoneDeviceType extends DeviceType {
    public static final PhoneDeviceType PHONE = new PhoneDeviceType();

    private PhoneDeviceType() {
    }
}
