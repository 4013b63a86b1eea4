package app.core;

/** What owns restart scopes (a composition) and is told when one is invalidated. */
public interface ScopeOwner {
    void invalidate(RestartScope scope);
}
