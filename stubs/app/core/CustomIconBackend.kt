/*
 * Stand-in for the launcher backend's account session and request API, as the custom icon upload
 * (CustomIconSelectionUploader) uses it. The servers are not available in this build: there is no
 * signed-in session and no token, and sending a request fails as an unreachable server.
 */
package app.core

import dralalio.launcher.util.exception.ServerUnreachableException

/** Points [builder] at the backend; [versioned] asks for the versioned API path. */
fun applyApiBaseUrl(builder: UrlBuilder, versioned: Boolean) = ApiUrls.applyBase(builder, versioned)

/** The account a request is made for: the current token and the address of the user's instance. */
data class ApiAccess(val currentToken: String?, val instanceUrl: String)

/** Adds the account's headers to [builder]. */
fun applyApiAccess(builder: RequestBuilder, access: ApiAccess) {
    access.currentToken?.let { builder.header("Authorization", "Bearer $it") }
    builder.header("Instance-Url", access.instanceUrl)
}

/** A signed-in backend session: the address of the user's instance. */
class BackendSession(val url: String)

/** The backend sessions: none in this build. */
class BackendSessions {
    fun currentSession(): BackendSession? = null
}

/** The backend's access tokens: none in this build. */
class BackendTokens {
    fun nextToken(): String? = null
}

/** How the answer to a request is read; [kind] 2 expects no body. */
class Singular(val kind: Int)

/** Sends requests to the backend; every request fails as an unreachable server. */
class BackendApiClient {
    fun execute(request: ApiRequest, answer: Singular): Any = throw ServerUnreachableException()
}
