package app.core;

/**
 * A settings entry that does something when clicked, identified by its key.
 */
public class ClickablePref {
    public final String key;
    /** Runs when the entry is clicked; null for an entry without an action. */
    public PrefClickListener onClick;

    public ClickablePref(String key) {
        this.key = key;
    }
}
