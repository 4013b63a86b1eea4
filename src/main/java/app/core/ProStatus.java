package app.core;

/**
 * Whether the user has Pro. {@code enabled} is true only for a confirmed purchase.
 */
public final class ProStatus {
    public static final ProStatus NOT_PRO = new ProStatus(false);

    public final boolean enabled;
    /** The same as {@link #enabled}: whether the user has Pro. */
    public final boolean isPro;
    /** The same as {@link #enabled}: whether the user's Pro is active. */
    public final boolean active;

    public ProStatus(boolean enabled) {
        this.enabled = enabled;
        this.isPro = enabled;
        this.active = enabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProStatus && ((ProStatus) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ProStatus(enabled=" + enabled + ")";
    }
}
