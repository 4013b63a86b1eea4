package app.core;

/**
 * Events about the Android version the launcher runs on, each with its own home-screen tip: the
 * version no longer gets updates, or the launcher no longer supports it.
 */
public enum VersionEvent {
    ANDROID_VERSION_UPDATES_STOPPED,
    ANDROID_VERSION_UNSUPPORTED
}
