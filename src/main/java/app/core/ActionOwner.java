package app.core;

/** Holds the action a view's long click runs (it answers whether the click was handled); null for none. */
public class ActionOwner {
    public Action action;
}
