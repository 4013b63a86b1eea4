package app.core

import android.content.Context
import android.content.SharedPreferences

/** What every sheet of the launcher works with. */
class SheetDependencies(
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
)
