package app.core;

/**
 * Marks views with tags: the tag id that gets the time a view was marked, and the tag id that is
 * cleared; -1 turns either off.
 */
public final class ViewTagMarker {
    public final int timestampTagId;
    public final int clearTagId;

    public ViewTagMarker(int timestampTagId, int clearTagId) {
        this.timestampTagId = timestampTagId;
        this.clearTagId = clearTagId;
    }
}
