package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** The body of an email sign-in request: the address and the code sent to it. */
@Serializable
data class EmailSignInRequest(val email: String, val code: String)
