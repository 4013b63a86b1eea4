package app.core;

/** What the home screen's floating done button works with: the activity, its state and the done handler. */
public final class HomeFabContext {
    public final Object activity;
    public final Object homeState;
    public final Object handler;

    public HomeFabContext(Object activity, Object homeState, Object handler) {
        this.activity = activity;
        this.homeState = homeState;
        this.handler = handler;
    }
}
