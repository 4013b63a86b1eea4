package dralalio.launcher.util.exception

import app.core.BillingUtils

/** A Play Billing call answered with an error [result]. */
class BrException(@JvmField val result: BillingUtils.Response) :
    Exception("Billing error ${result.code}: ${result.debugMessage}")
