package app.core;

/** Told of an error a part of the launcher met: what it was doing (source) and the error. */
public interface ErrorCallback {
    void onError(String source, Throwable error);
}
