/*
 * Resolves one dependency type per instance, picked by the index given at construction. Each
 * invoke call looks up the type through the view model's CoroutineLauncher, with null for both
 * extra arguments. Nothing is cached here, so each call repeats the lookup.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.text.FontChooserDelegate;

// Package: app.core

public final class ServiceProvider implements Factory {

    public final LauncherViewModel launcher;
    /**
     * Indexes 0–14 each map to one type; any other value resolves Factory2.
     */
    public final int switchIndex;

    public ServiceProvider(LauncherViewModel viewModel, int index) {
        this.switchIndex = index;
        this.launcher = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(LazyDependency.class), null, null);
            case 1:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ThemeStore.class), null, null);
            case 2:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(FontChooserDelegate.class), null, null);
            case 3:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ColorPalette.class), null, null);
            case 4:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(AppSettings.class), null, null);
            case 5:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(WallpaperHolder.class), null, null);
            case 6:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ErrorReporter.class), null, null);
            case 7:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(SharedPreferences.class), null, null);
            case 8:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(WallpaperSource.class), null, null);
            case 9:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ClockFormat.class), null, null);
            case 10:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(Instance.class), null, null);
            case 11:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ContextKey.class), null, null);
            case 12:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(ShortcutStore.class), null, null);
            case 13:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(IconResolver.class), null, null);
            case 14:
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(PersistenceStore.class), null, null);
            default:
                // Reached for index 15 and above and for negative indexes.
                return CoroutineLauncher.forViewModel(launcher).get(AppContextHolder.typeKey(Factory2.class), null, null);
        }
    }
}
