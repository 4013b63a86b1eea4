package app.core

import androidx.compose.runtime.MutableState

/** Compose's [MutableState], under the name the state machines write their flags through. */
typealias SjrSBZExuiMnlocb510p<T> = MutableState<T>
