package dralalio.launcher.niagarald

import kotlin.coroutines.Continuation

/**
 * Stand-in for the niagarald backend's analytics-consent client (prepare the account's consent
 * record, send it, switch backend analytics on). Its steps take the caller's continuation as the
 * compiled suspend calls do. This build has no niagarald server, so nothing is sent: each step
 * completes at once without effect.
 */
open class AnalyticsDelegate {
    /** Would fetch the account's consent record from the server; nothing to fetch here. */
    open fun prepare(continuation: Continuation<*>?): Any? = Unit

    /** Would upload the consent to the server; no server, so nothing is sent. */
    open fun execute(continuation: Continuation<*>?): Any? = Unit

    /** Would switch backend analytics collection on or off; no server, so nothing changes. */
    open fun toggle(enabled: Boolean, continuation: Continuation<*>?): Any? = Unit
}
