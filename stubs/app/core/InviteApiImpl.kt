/*
 * Stand-in for the launcher backend's invite API (the servers are not available in this build):
 * creating an invite code fails as an unreachable server.
 */
package app.core

import dralalio.launcher.invite.InviteCreateException
import dralalio.launcher.util.exception.ServerUnreachableException

/** The backend's invite API; creating an invite fails as an unreachable server. */
class InviteApiImpl {
    /** A new invite code of [account]. */
    fun createInvite(account: UserAccount?): String = throw InviteCreateException(ServerUnreachableException())
}
