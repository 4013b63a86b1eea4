package app.core;

import kotlin.coroutines.Continuation;

/**
 * Asks the user for a runtime permission through the permission API (unless it is held already); {@link #request} is a suspend
 * function for frames answering whether it is granted (a Boolean).
 */
public class ActivityPermissionRequester {
    /** The permission API; null means the one the app graph binds, looked up at request time. */
    public final PermissionApi api;

    public ActivityPermissionRequester(PermissionApi api) {
        this.api = api;
    }

    public ActivityPermissionRequester() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    public Object request(String permission, Object continuation) {
        PermissionApi permissions = this.api != null ? this.api
                : (PermissionApi) ScopeProvider.getScope(this).get(TypeKeys.of(PermissionChecker.class), null, null);
        // A permission already held is granted at once.
        if (permissions.isGranted(permission)) {
            return Boolean.TRUE;
        }
        return permissions.requestPermission(permission, (Continuation<? super Boolean>) continuation);
    }
}
