package app.core;

/**
 * A settings entry that does something when clicked, identified by its key: its title (a string
 * resource, or a text), summary and icon.
 */
public class ClickablePref {
    public final String key;
    /** Runs when the entry is clicked; null for an entry without an action. */
    public PrefClickListener onClick;
    /** The click action as the settings screens set it; it runs instead of onClick when set. */
    public PrefClickListener action;
    /** String resources of the title and summary and the icon drawable; 0 for none. */
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    /** Texts that stand for titleRes and summaryRes when set. */
    public CharSequence title;
    public CharSequence summary;

    public ClickablePref(String key) {
        this.key = key;
    }

    /** The listener a click on this entry goes to: action when set, else onClick. */
    public PrefClickListener clickListener() {
        return action != null ? action : onClick;
    }
}
