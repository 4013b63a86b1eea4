package app.core;

/** Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review is not served). */
public interface ReviewData {
}
