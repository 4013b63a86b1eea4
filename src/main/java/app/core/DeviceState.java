package app.core;

/**
 * What the settings screens know about the device's capabilities (see {@link LockScreenState}).
 */
public abstract class DeviceState {
}
