package dralalio.launcher.theming.wallpaper;

import java.io.IOException;

/**
 * Failures of the wallpaper feature, as wallpaper results carry them: writing a user wallpaper
 * file, persisting wallpaper state, or setting the system wallpaper.
 */
public abstract class WallpaperException extends Exception {
    protected WallpaperException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A wallpaper file could not be written. */
    public abstract static class FileError extends WallpaperException {
        protected FileError(String message, Throwable cause) {
            super(message, cause);
        }

        /** The PNG of a user wallpaper could not be saved. */
        public static final class UserWallpaperCreationFailed extends FileError {
            public UserWallpaperCreationFailed(IOException cause) {
                super("Could not create the user wallpaper file", cause);
            }
        }
    }

    /** Wallpaper state could not be read or stored. */
    public abstract static class PersistenceError extends WallpaperException {
        protected PersistenceError(String message, Throwable cause) {
            super(message, cause);
        }

        /** The database failed. */
        public static final class DatabaseError extends PersistenceError {
            public DatabaseError(Throwable cause) {
                super("Wallpaper database error", cause);
            }
        }

        /** The system could not tell the stored state of an app. */
        public static final class PackageStateUnavailable extends PersistenceError {
            public PackageStateUnavailable(Throwable cause) {
                super("App state unavailable", cause);
            }
        }
    }

    /** The system refused to set the wallpaper. */
    public static final class SystemSetWallpaperFailed extends WallpaperException {
        public SystemSetWallpaperFailed(Throwable cause) {
            super("Could not set the system wallpaper", cause);
        }
    }
}
