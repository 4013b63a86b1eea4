package app.core;

/**
 * A home-screen widget saved in a backup.
 */
public interface BackupWidget {
}
