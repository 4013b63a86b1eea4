package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A step of the onboarding that asks for a permission: what checks it ({@link #checker}, a
 * {@link PermissionChecker}), the scope the request runs in and the value source the flow goes on
 * through ({@link #source}).
 */
public final class PermissionRequest {
    public final Object checker;
    public final CoroutineScope scope;
    public final ValueSource source;

    public PermissionRequest(Object checker, CoroutineScope scope, ValueSource source) {
        this.checker = checker;
        this.scope = scope;
        this.source = source;
    }
}
