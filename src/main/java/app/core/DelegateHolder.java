package app.core;

/** Holds the delegate a credential request reports to; it is set once the request starts. */
public class DelegateHolder {
    public Delegate delegate;
}
