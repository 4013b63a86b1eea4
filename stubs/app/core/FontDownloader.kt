// Stand-in for the launcher's remote font download (its font server can't be reached from this
// build): every download fails, so remote fonts resolve to a failed result.
package app.core

import dralalio.launcher.text.RemoteFont
import java.io.IOException

class FontDownloader(contextKey: ContextKey) {
    fun downloadAndCreate(font: RemoteFont): Result<DownloadedFont> =
        Result.failure(IOException("Remote font '${font.id}' can't be downloaded in this build"))
}
