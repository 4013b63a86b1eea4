package app.core;

import android.content.pm.LauncherActivityInfo;

/**
 * An app's launcher activity: its icon is loaded at the launcher's largest icon size
 * (OnboardingActions 13).
 */
public class AppIconSource extends IconSource {
    /** Type id of app icons among the icon sources. */
    public static final int TYPE_ID = 0;

    public LauncherActivityInfo activityInfo;
    /** The IconSizeManager giving the largest icon size. */
    public Object iconSizeManager;
}
