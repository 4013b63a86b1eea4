package dralalio.launcher.util.exception;

/**
 * How a purchase verification ended: RETRYABLE when trying again may help (the server could not be
 * reached or failed), FINAL when it will not (the purchase was rejected, the launcher is outdated).
 */
public enum PvState {
    RETRYABLE,
    FINAL;

    public boolean isRetryable() {
        return this == RETRYABLE;
    }
}
