package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * What the launcher's app selection sheets work with, as the dependency graph hands it out. The
 * types the graph has no finer name for yet are held as it gives them.
 */
class LauncherServices(
    val context: Context,
    val preferences: SharedPreferences,
    val appStore: AppStore,
    val iconCache: IconCache,
    val launcherSettings: LauncherSettings,
    val themeSettings: Any,
    val userProfiles: ProfileSource,
    val usageStats: Any,
    val navigator: Any,
    val haptics: Any,
    val favorites: FavoritesRepository,
    val profileManager: Any,
    val folders: FolderRepository,
    val shortcuts: ShortcutRepository,
    val actionFactory: SheetActionFactory,
    val prompts: Prompts,
    val hiddenApps: HiddenAppsMenuController,
    val sheetNavigator: SheetNavigator,
    val usageTracker: Any,
    val workProfile: WorkProfileState,
    val appLabels: Any,
)
