package app.core;

/**
 * A request to show a settings screen ({@link #screen}, a {@link ScreenBase}).
 */
public final class ShowScreenRequest {
    public final Object screen;

    public ShowScreenRequest(Object screen) {
        this.screen = screen;
    }
}
