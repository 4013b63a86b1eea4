package app.core;

/** {@link BackupFiles}'s shared part. */
public final class BackupFilesCompanion {
}
