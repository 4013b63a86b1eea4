package app.core

import okhttp3.HttpUrl

/**
 * Stand-in for the launcher backend's address (the real server is not available): points request
 * URLs at a placeholder host. [applyBase]'s flag asks for the versioned API path.
 */
object ApiUrls {
    const val HOST = "api.homescreen.example"

    @JvmStatic
    fun applyBase(builder: HttpUrl.Builder, versioned: Boolean) {
        builder.scheme("https").host(HOST)
        if (versioned) builder.addPathSegment("v1")
    }
}
