package app.core;

import android.content.Intent;

import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.Unit;

/**
 * The access check of the access-denied screen: refreshing it looks at the access the repository
 * holds now and, once it is confirmed, leaves the screen for home.
 */
public final class AccessManager {
    public final AccessDeniedActivity activity;

    public AccessManager(AccessDeniedActivity activity) {
        this.activity = activity;
    }

    /** Suspend function (it finishes without suspending): re-checks the user's access. */
    public Object refresh(Object completion) {
        Object repository = ScopeProvider.getScope(activity).getOrNull(ServiceLocator.keyOf(AccessRepository.class), null, null);
        if (repository instanceof AccessRepositoryImpl && ((AccessRepositoryImpl) repository).accessConfirmed) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
