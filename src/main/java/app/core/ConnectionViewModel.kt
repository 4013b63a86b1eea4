package app.core

import androidx.lifecycle.ViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Connects the launcher instance after first start: loads its configuration. */
class ConnectionViewModel(private val instance: Instance) : ViewModel() {
    /** Suspends until the instance's configuration is loaded (at once when it has no root yet). */
    suspend fun connect() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> instance.refresh(continuation) }
    }
}
