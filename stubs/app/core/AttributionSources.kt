// Stand-ins for what the attribution reports read from outside services that this build has not:
// the account sign-in service (no account is ever signed in) and the Play install referrer service
// (no referrer is known, as on a device without the Play Store).
package app.core

import dralalio.launcher.play_store.ReferrerDetails

/** The identity of the signed-in account: there is none. */
class SignedOutIdentity : IdentityProvider {
    override suspend fun fetchIdentity(): SignedInIdentity? = null
}

/** The Play install referrer: none. */
class NoInstallReferrer : InstallReferrerSource {
    override fun getReferrerDetails(): ReferrerDetails? = null
}
