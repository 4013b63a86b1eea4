package app.core;

/**
 * A contact search finds: the contact's id, display name and lookup key, and whether it comes
 * from the work profile.
 */
public final class ContactEntry {
    public final long id;
    public final String displayName;
    public final String lookupKey;
    public final boolean isWorkProfile;

    public ContactEntry(long id, String displayName, String lookupKey, boolean isWorkProfile) {
        this.id = id;
        this.displayName = displayName;
        this.lookupKey = lookupKey;
        this.isWorkProfile = isWorkProfile;
    }
}
