/*
 * Stand-in for Google Play services' AppSetIdClient (play-services-appset, not on Maven Central):
 * the app set id comes from the Play services app, which is not part of this build, so the task
 * fails with the ApiException the real client gives when Play services can't be reached.
 */
package com.google.android.gms.appset;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetIdClient {
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
