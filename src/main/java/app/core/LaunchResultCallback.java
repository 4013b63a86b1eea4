package app.core;

/** Takes the result of an activity that was launched for a result. */
public interface LaunchResultCallback {
    void dispatchPending(Object result);
}
