package app.core;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

/**
 * A package item (a shortcut's activity) whose icon is loaded through the package manager
 * (OnboardingActions 14).
 */
public class ShortcutIconSource extends IconSource {
    public PackageItemInfo itemInfo;
    public PackageManager packageManager;
}
