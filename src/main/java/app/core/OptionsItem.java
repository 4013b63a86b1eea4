package app.core;

/**
 * Options of one item: flag bits and the security level they were last set under.
 */
public final class OptionsItem {
    /** Set while the item's option is turned off. */
    public static final int FLAG_UNCHECKED = 0x1000;

    public final Object key;
    public int flags;
    public int securityLevel;

    public OptionsItem(Object key, int flags, int securityLevel) {
        this.key = key;
        this.flags = flags;
        this.securityLevel = securityLevel;
    }

    /** A copy to change and hand to OptionsState.update. */
    public OptionsItem copyOptions() {
        return new OptionsItem(key, flags, securityLevel);
    }
}
