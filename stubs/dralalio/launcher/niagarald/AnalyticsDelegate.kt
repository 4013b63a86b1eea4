package dralalio.launcher.niagarald

import dralalio.launcher.util.exception.ServerUnreachableException
import kotlin.coroutines.Continuation

/**
 * Stand-in for the niagarald backend's analytics-consent client (prepare the account's consent
 * record, send it, switch backend analytics on). Its steps take the caller's continuation as the
 * compiled suspend calls do. This build has no niagarald server, so each step fails as an
 * unreachable server and nothing is sent.
 */
open class AnalyticsDelegate {
    /** Would fetch the account's consent record from the server. */
    open fun prepare(continuation: Continuation<*>?): Any? = throw ServerUnreachableException()

    /** Would upload the consent to the server. */
    open fun execute(continuation: Continuation<*>?): Any? = throw ServerUnreachableException()

    /** Would switch backend analytics collection on or off on the server. */
    open fun toggle(enabled: Boolean, continuation: Continuation<*>?): Any? = throw ServerUnreachableException()
}
