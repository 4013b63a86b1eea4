package app.core;

/**
 * How restoring a backup ended: RESTORED, or why nothing was restored (the file has not the
 * ".nlb" extension, is no backup or a damaged one, was made by another user, or by a newer
 * launcher than this one).
 */
public enum RestoreResult {
    RESTORED,
    WRONG_EXTENSION,
    INVALID_FILE,
    WRONG_USER,
    INCOMPATIBLE_VERSION
}
