package app.core

import dralalio.launcher.theming.theming_ng.ThemeSource
import dralalio.launcher.theming.theming_ng.ThemeState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A theme: its id ([fontId], also its [name]), why it was made ([source]), what it is made of
 * ([consent]'s state, which the theme editor changes) and when it was made ([timestamp], epoch
 * milliseconds).
 */
class FontFileRequest(
    @JvmField val fontId: String,
    @JvmField val source: ThemeSource,
    @JvmField val consent: ThemeStateHolder,
    @JvmField val timestamp: Long,
) {
    val name: String get() = fontId

    /** The text the theme is shown under: its name. */
    @JvmField
    val title: String = fontId
}

/** The current contents of a theme. */
class ThemeStateHolder(initial: ThemeState) {
    @JvmField
    val state: MutableStateFlow<ThemeState> = MutableStateFlow(initial)
}
