/*
 * Click handler for the access-denied screen. The mode fixed at construction chooses which
 * AccessDeniedLauncher variant is started as a coroutine in the activity's lifecycle scope.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.AccessDeniedActivity;

public final class AccessDeniedClickListener implements View.OnClickListener {
    public final int mode;
    public final AccessDeniedActivity activity;

    public AccessDeniedClickListener(AccessDeniedActivity accessDeniedActivity, int i) {
        this.mode = i;
        this.activity = accessDeniedActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;

        AccessDeniedActivity accessDeniedActivity = activity;

        // Mode 0 passes 0 to the launcher. Every other mode, not only 1, passes 1, so an
        // unexpected mode acts like mode 1.
        switch (i) {
            case 0: {
                AccessDeniedActivityCompanion companion = AccessDeniedActivity.Companion;
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(accessDeniedActivity), null, 0, new AccessDeniedLauncher(accessDeniedActivity, null, 0), 3);
                return;
            }

            default: {
                AccessDeniedActivityCompanion companion = AccessDeniedActivity.Companion;
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(accessDeniedActivity), null, 0, new AccessDeniedLauncher(accessDeniedActivity, null, 1), 3);
                return;
            }
        }
    }
}
