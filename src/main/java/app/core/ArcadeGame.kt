package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the arcade mini-game is built with (the arguments of [HomeLauncherController]). */
class ArcadeDependencies(
    val context: Context,
    val scope: CoroutineScope,
    val dialogManager: ValueSource,
    val audio: CacheConfig,
    val haptics: AnimationFactory2,
    val preferences: SharedPreferences,
    val stats: ContextKey,
)

/** The home arcade mini-game: its controller starts a round when it is made. */
typealias ArcadeGame = HomeLauncherController
