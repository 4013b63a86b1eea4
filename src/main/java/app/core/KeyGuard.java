package app.core;

/**
 * Names a key scheme a file is encrypted with: its {@code version} and whether the key is kept in
 * the platform's key store. Two guards are equal when both match; nothing else equals a guard.
 */
public final class KeyGuard {
    public final int version;
    public final boolean keyStoreBacked;

    public KeyGuard(int version, boolean keyStoreBacked) {
        this.version = version;
        this.keyStoreBacked = keyStoreBacked;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyGuard)) {
            return false;
        }
        KeyGuard guard = (KeyGuard) other;
        return guard.version == version && guard.keyStoreBacked == keyStoreBacked;
    }

    @Override
    public int hashCode() {
        return version * 31 + (keyStoreBacked ? 1 : 0);
    }
}
