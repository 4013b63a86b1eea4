package app.core;

/**
 * The backup service of the launcher; BackupManager is also bound under it.
 */
public interface BackupService {
}
