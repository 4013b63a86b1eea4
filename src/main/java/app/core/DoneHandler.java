package app.core;

/** Runs the action of the home screen's done button. */
public interface DoneHandler {
    void onDone();
}
