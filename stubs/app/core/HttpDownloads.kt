/*
 * Stand-in for downloads from the launcher backend (the app-category database): the servers are
 * not available in this build, so every download fails as an unreachable server and nothing is
 * written.
 */
package app.core

import dralalio.launcher.util.exception.ServerUnreachableException
import okhttp3.OkHttpClient

/** Downloads from the launcher backend; every download fails as an unreachable server. */
object HttpDownloads {
    @JvmStatic
    fun download(client: OkHttpClient, request: DownloadRequest, callback: FileWriteCallback): Unit =
        throw ServerUnreachableException()
}
