package app.core;

/** A queue of dialogs: each dispatched content fills in a new dialog that is then shown. */
public interface ValueDispatcher {
    void dispatch(ActionFunction content);
}
