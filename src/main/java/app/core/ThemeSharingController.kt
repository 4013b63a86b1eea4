/*
 * Turns the result of each theme sharing operation into something the user sees. Export and import
 * both send their Result through one shared handler, which opens the themes screen on success,
 * while share wraps the produced file in a chooser intent. Failures are cast to
 * ThemeSharingException and sorted by subtype: cancellation is dropped, a newer-app-version
 * failure shows an update dialog, three share-only causes show a dialog with a fix, and anything
 * else goes to the error reporter. The class keeps no state of its own, so every call depends only
 * on its injected collaborators.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeRepository
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharer
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.UiAction
import app.core.ShareIntents as ViewUtils

class ThemeSharingController(
    private val sharer: ThemeSharer,
    private val errorReporter: ErrorReporter,
    private val uiController: UiController,
    private val themeRepository: ThemeRepository,
) {

    suspend fun exportTheme(activity: BaseLauncherActivity) {
        // Export and import differ only in which sharer call produces the Result, and both end in
        // handleShareResult.
        handleShareResult(activity, sharer.export())
    }

    suspend fun shareTheme(activity: BaseLauncherActivity) {
        // Unlike export and import, a successful share does not open the themes screen; it hands
        // the produced file to another app instead.
        val result = sharer.share()
        result.onSuccess { file ->
            val intent = ViewUtils.createShareIntent(
                context = activity,
                shareFile = file,
                message = activity.getString(
                    R.string.share_theme_default_message,
                    "https://app.example/get"
                ),
            )
            // A null chooser title leaves the heading to the system, and the chooser is started
            // through ActivityStarter with a null third argument.
            val chooser = Intent.createChooser(intent, null)
            ActivityStarter.start(chooser, activity, null)
        }.onFailure { exception ->
            val error = exception as ThemeSharingException
            // The failure is treated as a ThemeSharingException; only the three subtypes below are
            // mapped to a dialog, and every other subtype yields null here.
            val shareError = when (error) {
                is ThemeSharingException.ExternalWallpaper -> {
                    UiAction.ShowShareError(
                        icon = R.drawable.ic_ip_act_wallpaper,
                        title = activity.getText(R.string.theme_share_error_external_wallpaper_title),
                        description = activity.getText(R.string.theme_share_error_external_wallpaper_description),
                        fix = activity.getText(R.string.theme_share_error_external_wallpaper_fix),
                        fixUrl = "https://help.app.example/article/194-fix-theme-wallpaper"
                    )
                }

                is ThemeSharingException.SystemFont -> {
                    UiAction.ShowShareError(
                        icon = R.drawable.ic_ip_act_font,
                        title = activity.getText(R.string.theme_share_error_system_font_title),
                        description = activity.getText(R.string.theme_share_error_system_font_description),
                        fix = activity.getText(R.string.theme_share_error_system_font_fix),
                        fixUrl = null
                    )
                }

                is ThemeSharingException.IconPackStudio -> {
                    UiAction.ShowShareError(
                        icon = R.drawable.ic_ip_cat_icon_pack,
                        title = activity.getText(R.string.theme_share_error_invalid_icon_pack_title),
                        description = activity.getText(R.string.theme_share_error_icon_pack_studio_description),
                        fix = activity.getText(R.string.theme_share_error_invalid_icon_pack_fix),
                        fixUrl = null
                    )
                }

                else -> null
            }

            // Only the three causes above get a dialog with a fix; Cancelled is silent, and
            // everything else is passed to the error reporter.
            if (shareError != null) {
                (uiController as UiControllerImpl).showDialog { shareError }
            } else if (error !is ThemeSharingException.Cancelled) {
                errorReporter.report(error)
            }
        }
    }

    suspend fun importTheme(activity: HomeActivity, uri: Uri) {
        handleShareResult(activity, sharer.importFrom(uri))
    }

    private fun handleShareResult(context: Context, result: Result<SharedTheme>) {
        // On success, the themes screen is launched with the first argument 2 and the id of the
        // theme that was just exported or imported.
        result
            .onSuccess { theme ->
                ThemesActivity.launch(2, context, theme.themeId)
            }
            .onFailure { exception ->
                when (val error = exception as ThemeSharingException) {
                    is ThemeSharingException.Cancelled -> {
                        // Ignore
                    }

                    is ThemeSharingException.NewerAppVersion -> {
                        // The update dialog is built inside uiController.resolve; if the
                        // repository has no newer version info, the block returns early, so the
                        // failure is dropped without any message.
                        uiController.resolve {
                            val appVersionInfo = themeRepository.newerAppVersion.value
                                ?: return@resolve

                            // Both callbacks send the same UpdateDialog(isVisible = false) action,
                            // so requesting the update and cancelling each only hide the dialog
                            // from here.
                            val action = UiAction.UpdateAvailableDialog(
                                appVersionInfo = appVersionInfo,
                                onUpdateRequested = {
                                    uiController(UiAction.UpdateDialog(isVisible = false))
                                },
                                onCancel = {
                                    uiController(UiAction.UpdateDialog(isVisible = false))
                                },
                            )
                            uiController(action)
                        }
                    }

                    else -> {
                        // Any other failure from export or import reaches the reporter without a
                        // dialog, unlike share, where three causes get a dialog with a fix.
                        errorReporter.report(error)
                    }
                }
            }
    }
}
