package app.core;

/**
 * Companion of {@link SyncSettings} (its statics live on the class itself).
 */
public final class SyncSettingsCompanion {
}
