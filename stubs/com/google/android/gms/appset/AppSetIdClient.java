/*
 * Stand-in for Google Play services' AppSetIdClient (play-services-appset, not on Maven Central):
 * without Play services there is no app set id, so the task completes with an info whose id is null.
 */
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetIdClient {
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forResult(new AppSetIdInfo(null, AppSetIdInfo.SCOPE_APP));
    }
}
