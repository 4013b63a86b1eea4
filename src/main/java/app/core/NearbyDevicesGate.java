package app.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Change listener of the Features screen's hearing aids switch (the media section's apps for the
 * Bluetooth hearing aids music plays on): turning it on needs the nearby-devices permission;
 * without it the first commit's nearby-devices permission dialog (DialogActionHandler 4) asks for
 * it and the switch stays off.
 */
public final class NearbyDevicesGate implements PrefChangeListener {
    public final FeaturesScreen screen;
    public final SettingsActivity activity;

    public NearbyDevicesGate(FeaturesScreen screen, SettingsActivity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        if (!checked || Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        NearbyPermissionState state = new NearbyPermissionState(new BooleanPreference(screen.prefsReader, pref.key, "false", 0));
        new ActivityDialogs(activity).dispatch(new DialogActionHandler(false, state, 4));
        return false;
    }
}
