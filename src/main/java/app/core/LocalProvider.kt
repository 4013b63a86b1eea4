package app.core

import androidx.compose.ui.modifier.ProvidableModifierLocal

/** A modifier local ([key]) and the [value] a modifier provides for it to the modifiers after it. */
class LocalProvider(val key: ProvidableModifierLocal<Any?>, val value: Any?)
