package app.core;

/**
 * Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review): the launcher reads
 * the review info's fields, which the real library keeps private.
 */
public interface ReviewData {
}
