package app.core;

/**
 * What an item's profile actions look at: the user profiles, the item store and the shortcuts of
 * the installed apps (e.g. to tell whether an app also has items in the work profile).
 */
public final class ProfileGroup {
    /** A {@link ProfileManager}. */
    public final Object profiles;
    /** An {@link ItemStore}. */
    public final Object itemStore;
    public final ShortcutSource shortcutSource;

    public ProfileGroup(Object profiles, Object itemStore, ShortcutSource shortcutSource) {
        this.profiles = profiles;
        this.itemStore = itemStore;
        this.shortcutSource = shortcutSource;
    }
}
