package app.core

/** What the device's Android version allows ([FeatureFlags]), under the name device checks read. */
typealias DeviceFlags = FeatureFlags
