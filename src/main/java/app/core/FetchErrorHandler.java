package app.core;

/** What an ImageFetch does after a failed read: its config names the fallback. */
public final class FetchErrorHandler {
    public final FetchConfig config;

    public FetchErrorHandler(FetchConfig config) {
        this.config = config;
    }
}
