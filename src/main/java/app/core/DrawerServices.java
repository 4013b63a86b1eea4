package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the fast scrollbar's double tap needs: the settings, the page navigator and a scope to run
 * the page change in.
 */
public final class DrawerServices {
    public final LauncherSettings settings;
    public final PageNavigator navigation;
    public final CoroutineScope scope;

    public DrawerServices(LauncherSettings settings, PageNavigator navigation, CoroutineScope scope) {
        this.settings = settings;
        this.navigation = navigation;
        this.scope = scope;
    }
}
