package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.coroutines.Continuation;

/**
 * The grant button of the nearby-devices permission dialog (kind 1): asks for the nearby-devices
 * permission on the screen in front; when the user refused it for good ({@code openSettings}),
 * opens the launcher's system settings page, where it can be granted.
 */
public final class GrantPermissionAction extends SuspendLambdaBase implements ButtonClickListener {
    /** Request code of the permission request. */
    public static final int REQUEST_NEARBY_DEVICES = 41;

    public final NearbyPermissionState state;
    public final boolean openSettings;
    public final int kind;

    public GrantPermissionAction(NearbyPermissionState state, boolean openSettings, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.openSettings = openSettings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new GrantPermissionAction(state, openSettings, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Activity activity = ActivityTracker.instance.findActiveActivity();
        if (activity == null) {
            return UnitValue.INSTANCE;
        }
        if (openSettings) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_NEARBY_DEVICES);
        }
        return UnitValue.INSTANCE;
    }
}
