/*
 * Immutable event record whose constructor passes the name and label to
 * BinderChecks.requireNonEmpty before any field is set; category and payload are not checked.
 */
package app.core;

public final class EventRecord {
    public final String name;
    public final String category;
    public final String label;
    public final long timestamp;
    public final Object payload;

    public EventRecord(String str, String str2, String str3, long j, Object obj) {
        BinderChecks.requireNonEmpty(str);
        BinderChecks.requireNonEmpty(str3);
        this.name = str;
        this.category = str2;
        this.label = str3;
        this.timestamp = j;
        this.payload = obj;
    }
}
