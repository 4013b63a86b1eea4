package app.core;

/** Holds the binder a view is handed to when it is bound. */
public final class DelegateHolderB {
    public final ViewBinder.Parent delegate;

    public DelegateHolderB(ViewBinder.Parent delegate) {
        this.delegate = delegate;
    }
}
