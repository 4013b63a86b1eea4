package app.core;

/**
 * A contact found by the contact search: its id and lookup key in the contacts provider, the name
 * it is shown under, and whether it comes from the work profile.
 */
public final class ContactEntry {
    public final long id;
    public final String displayName;
    public final String lookupKey;
    public final boolean workProfile;

    public ContactEntry(long id, String displayName, String lookupKey, boolean workProfile) {
        this.id = id;
        this.displayName = displayName;
        this.lookupKey = lookupKey;
        this.workProfile = workProfile;
    }
}
