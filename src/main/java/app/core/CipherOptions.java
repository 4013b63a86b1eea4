package app.core;

/**
 * How a backup is encrypted: the format version written first, and whether that header is also
 * authenticated (so a changed header fails to decrypt).
 */
public final class CipherOptions {
    public final int version;
    public final boolean authenticateHeader;

    public CipherOptions(int version, boolean authenticateHeader) {
        this.version = version;
        this.authenticateHeader = authenticateHeader;
    }
}
