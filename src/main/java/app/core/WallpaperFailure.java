package app.core;

/** A failed outcome: the error an operation ended with, in place of its result. */
public final class WallpaperFailure {
    public final Throwable error;

    public WallpaperFailure(Throwable error) {
        this.error = error;
    }
}
