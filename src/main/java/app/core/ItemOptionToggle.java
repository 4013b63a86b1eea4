package app.core;

/**
 * A checkbox option of one item. When it runs, the item's options get the unchecked flag set or
 * cleared and the security level current at that moment.
 */
public final class ItemOptionToggle {
    public final Object itemKey;
    public final SecuritySource stateSource;
    public final boolean checked;

    public ItemOptionToggle(Object itemKey, SecuritySource stateSource, boolean checked) {
        this.itemKey = itemKey;
        this.stateSource = stateSource;
        this.checked = checked;
    }

    /** Gives the current security state. */
    public interface SecuritySource {
        SecurityState current();
    }

    /** A security level. */
    public static final class SecurityState {
        public final int level;

        public SecurityState(int level) {
            this.level = level;
        }
    }
}
