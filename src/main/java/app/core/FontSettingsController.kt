/*
 * Converts between the font mode stored in FontSettings preferences and FontConfig requests, in
 * both directions. loadFontSelection reads the mode number and, for custom or remote modes, a
 * stored file name or id, then pairs the request with the stored hybrid flag. applyFontSelection
 * maps each request back to a mode number or an apply call. Custom requests first load their file
 * on ioContext and only then store the hybrid flag and refresh. Both paths cast fontSettings to
 * FontSettings, so any other FontSettingsSource makes them throw ClassCastException.
 */
package app.core

import androidx.core.content.edit
import dralalio.launcher.text.FontSettings
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.theming_ng.adapters.font.UserFontFileResolver
import dralalio.launcher.util.SwitchCaseException

internal class FontSettingsController(
    private val fontSettings: FontSettingsSource,
    private val ioContext: AppScope,
) : FontSelectionRepository {

    override fun loadFontSelection(): Result<FontConfig> {
        val settings = fontSettings as FontSettings
        // Stored font mode: 1 is a custom font file, 4 is a remote font, 0, 2 and 3 are built-in choices
        return when (settings.selectedFontType()) {
            0 -> DefaultFontRequest
            2 -> SystemFontRequest
            3 -> FallbackFontRequest
            1 -> {
                val name = settings.prefs.getString(
                    "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME",
                    null,
                )
                    ?: return Result.failure(
                        Exception("No custom font file name stored")
                    )
                CustomFontRequest(name)
            }

            4 -> {
                val id = settings.prefs.getString(
                    "dralalio.launcher.key.REMOTE_FONT_ID",
                    null,
                )
                    ?: return Result.failure(
                        Exception("No remote font ID stored")
                    )
                // An id that fromId rejects ends the load with that failure rather than a request.
                val remoteFont = RemoteFont.fromId(id).getOrElse {
                    return Result.failure(it as IllegalArgumentException)
                }
                RemoteFontRequest(remoteFont)
            }

            else -> {
                // A stored value outside 0 to 4, such as 5, is reported through FontFiles and
                // returned as a SwitchCaseException failure.
                val type = settings.selectedFontType()
                val error = Result.failure<FontConfig>(SwitchCaseException(type))
                FontFiles.report(error)
                return error
            }
        }.let { request ->
            val useHybrid = settings.prefs.getBoolean(
                "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
                true,
            )
            // The hybrid flag defaults to true when it was never written, so a fresh install
            // yields useHybrid = true.
            Result.success(
                FontConfig(
                    request = request,
                    useHybrid = useHybrid,
                )
            )
        }
    }

    override suspend fun applyFontSelection(config: FontConfig): Result<Unit> {
        // Built-in requests write the same mode numbers that loadFontSelection reads, so a saved
        // choice loads back as the same request.
        when (val request = config.request) {
            is DefaultFontRequest -> {
                (fontSettings as FontSettings).setFontMode(0)
            }
            is SystemFontRequest -> {
                (fontSettings as FontSettings).setFontMode(2)
            }
            is FallbackFontRequest -> {
                (fontSettings as FontSettings).setFontMode(3)
            }
            is RemoteFontRequest -> {
                (fontSettings as FontSettings).applyRemoteFont(request.font)
            }
            is CustomFontRequest -> {
                val settings = fontSettings as FontSettings
                val result = loadCustomFontFile(request)
                // If the file fails to load, the hybrid flag and refresh are skipped and the
                // earlier settings stay as they were.
                if (result.isFailure) return result
                settings.prefs.edit {
                    // The flag is stored as true only when both sides allow it; useHybrid true
                    // with allowHybrid false stores false.
                    putBoolean(
                        "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
                        config.useHybrid && request.allowHybrid,
                    )
                }
                // Refresh runs only after both the font and the flag have been stored.
                settings.refresh()
                return result
            }
        }
        return Result.success(Unit)
    }

    /**
     * Applies the font file alone; it neither writes the hybrid flag nor refreshes, which
     * applyFontSelection does afterwards.
     */
    suspend fun loadCustomFontFile(
        request: CustomFontRequest,
    ): Result<Unit> {
        val file = request.provider.loadFile(ioContext)
            .getOrElse {
                return Result.failure(it as UserFontFileResolver.FontNotAvailable)
            }

        // A null typeface becomes a failure that names the file's absolute path.
        val typeface = FontFiles.load(file)
            ?: return Result.failure(
                Exception("Failed to load font from file '${file.absolutePath}'")
            )

        (fontSettings as FontSettings).applyCustomFont(file, typeface)
        return Result.success(Unit)
    }
}
