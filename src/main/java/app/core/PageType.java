package app.core;

/**
 * The launcher's pages, with the name analytics logs for each.
 */
public enum PageType {
    HOME("home"),
    ALL("all_apps"),
    SEARCH("search");

    public final String analyticsName;

    PageType(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
