package app.core;

/** Holds what runs when its view is clicked. */
public final class DelegateHolderC {
    public final Runnable delegate;

    public DelegateHolderC(Runnable delegate) {
        this.delegate = delegate;
    }
}
