package app.core;

/**
 * A custom icon the user picked for an app, kept until it is uploaded: the pick's position among
 * the offered icons, the App row id ({@link #componentId}), the picked icon's uri, the title and
 * subtitle it was offered with and the tag of the list it came from.
 */
public final class CustomIconSelection {
    public final long id;
    public final int index;
    public final int componentId;
    public final String uri;
    public final String title;
    public final String subtitle;
    public final String tag;

    public CustomIconSelection(long id, int index, int componentId, String uri, String title, String subtitle, String tag) {
        this.id = id;
        this.index = index;
        this.componentId = componentId;
        this.uri = uri;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
    }
}
