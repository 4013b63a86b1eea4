package dralalio.launcher.backend.account.model.google

import kotlinx.serialization.Serializable

/** The body of a sign-in with Google: the ID token Google gave the app. */
@Serializable
data class GoogleAuthSigninRequest(val idToken: String)
