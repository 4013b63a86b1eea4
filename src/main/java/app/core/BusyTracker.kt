package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Something with a [busy] flag that is true while one of its actions runs (CoroutineBody 17). */
interface BusyTracker {
    val busy: MutableStateFlow<Boolean>
}
