package app.core;

/** Hears the coordinates the user entered as the fixed weather location. */
public interface LocationCallback {
    void onCoordinatesEntered(double latitude, double longitude);
}
