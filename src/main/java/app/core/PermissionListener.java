package app.core;

import android.app.Activity;

/**
 * Told the outcome of each runtime permission the user answered.
 */
public interface PermissionListener {
    void onPermissionResult(Activity activity, String permission, boolean granted);
}
