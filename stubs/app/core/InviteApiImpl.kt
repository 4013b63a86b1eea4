/*
 * Stand-in for the launcher backend's invite and reward API (the servers are not available in
 * this build): creating an invite code and redeeming a gift fail as an unreachable server.
 */
package app.core

import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.InviteCreateException
import dralalio.launcher.util.exception.ServerUnreachableException

/** The backend's invite API; its requests fail as an unreachable server. */
class InviteApiImpl {
    /** A new invite code of [account]. */
    fun createInvite(account: UserAccount?): String = throw InviteCreateException(ServerUnreachableException())

    /** Adds the gift [reward] to [account]'s Pro. */
    fun redeem(account: UserAccount?, reward: RewardSummary?): Unit = throw ServerUnreachableException()
}
