package dralalio.launcher.util.exception

import app.core.BillingUtils
import app.core.ReconnectPolicy

/** A Play Billing call answered with an error [result]. */
class BrException(@JvmField val result: BillingUtils.Response) :
    Exception("Billing error ${result.code}: ${result.debugMessage}") {
    /** Whether [policy] (a [ReconnectPolicy]) waits for a reconnection after this error. */
    fun handledBy(policy: Any?): Boolean = (policy as? ReconnectPolicy)?.handles(result.code) == true
}
