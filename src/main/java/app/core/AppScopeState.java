package app.core;

/**
 * A screen's loading state once it is set up: the state holder its actions run against.
 */
public final class AppScopeState {
    public final HomeStateHolder scope;

    public AppScopeState(HomeStateHolder scope) {
        this.scope = scope;
    }
}
