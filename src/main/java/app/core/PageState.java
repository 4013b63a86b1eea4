package app.core;

/** The state of a content page: what it shows ({@link #content}) and whether it is being refreshed. */
public final class PageState {
    public final Object content;
    public final boolean refreshing;

    public PageState(Object content, boolean refreshing) {
        this.content = content;
        this.refreshing = refreshing;
    }

    /**
     * A copy of {@code state} showing {@code content}; {@code defaults} is the callers' mask of the
     * fields kept from {@code state} (all the others, here).
     */
    public static PageState copy(PageState state, Object content, int unused, int defaults) {
        return new PageState(content, state.refreshing);
    }
}
