package app.core;

/**
 * An {@link IconHolder} whose icon can be set back to a stored one.
 */
public interface IconHolderImpl extends IconHolder {
    /**
     * Shows {@code value} as the icon again; {@code persist} also stores it as the holder's
     * icon.
     */
    void getFallbackIcon(IconValue value, boolean persist);
}
