package app.core;

/**
 * The encryption options the backup task names (a version and whether the header is
 * authenticated); the file itself is written in {@link dralalio.launcher.backup.BackupFormat}.
 */
public final class CipherOptions {
    public final int version;
    public final boolean authenticateHeader;

    public CipherOptions(int version, boolean authenticateHeader) {
        this.version = version;
        this.authenticateHeader = authenticateHeader;
    }
}
