package app.core;

/**
 * A notification entry as its one-line summary is made from it (TaskDispatcher2 8): "title
 * (subtitle): text".
 */
public final class LauncherModelHost {
    public final EntryHeader header;
    public final EntryDetail detail;

    public LauncherModelHost(EntryHeader header, EntryDetail detail) {
        this.header = header;
        this.detail = detail;
    }
}
