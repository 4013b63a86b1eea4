package app.core;

/** Holds the binder a view is handed to when it is bound. */
public final class DelegateHolderA {
    public final ViewBinder.Parent delegate;

    public DelegateHolderA(ViewBinder.Parent delegate) {
        this.delegate = delegate;
    }
}
