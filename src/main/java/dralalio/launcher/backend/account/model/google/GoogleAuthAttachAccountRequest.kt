package dralalio.launcher.backend.account.model.google

import kotlinx.serialization.Serializable

/** The body of a request that attaches a Google account to the signed-in user: its ID token. */
@Serializable
data class GoogleAuthAttachAccountRequest(val idToken: String)
