/*
 * Stand-in for the launcher backend's purchase API (the servers are not available in this build):
 * asking it for the page where a purchase is managed, or to verify a purchase, fails as an
 * unreachable server.
 */
package app.core

import dralalio.launcher.util.exception.ServerUnreachableException

/** The backend's purchase API; every call fails as an unreachable server. */
class BillingApiImpl {
    /** The address of the page where [account]'s purchase is managed. */
    fun manageUrl(account: UserAccount?): String? = throw ServerUnreachableException()

    /** Verifies [record] with the store; gives its signed receipt. */
    fun verify(record: PurchaseRecord): String = throw ServerUnreachableException()
}
