package app.core;

/** An argument a callback takes and ignores (MigrationAndSetupTask 2 does nothing with it). */
public interface NoOpInput {
}
