package app.core;

/**
 * A component the DI module body MigrationAndSetupTask 11 binds: one instance for the application, made when the
 * graph starts. No code in the launcher calls a member of it.
 */
public final class Component09 {
}
