package app.core;

/** The kind of device the launcher runs on: {@link PhoneDeviceType#PHONE} or {@link TvDeviceType#TV}. */
public abstract class DeviceType {
}
