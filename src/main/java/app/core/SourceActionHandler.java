package app.core;

/** Handles an action on an entry, given the view it came from; true when it is consumed. */
public interface SourceActionHandler {
    boolean onAction(ActionSource source, ActionContext actionContext);
}
