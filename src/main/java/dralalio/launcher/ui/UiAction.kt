package dralalio.launcher.ui

import app.core.AppVersionInfo
import app.core.ShareError

/** Something a screen's UI is asked to show, sent through its [app.core.UiController]. */
sealed class UiAction {
    /**
     * Why a theme could not be shared, with what fixes it: an [icon], a [title], a [description],
     * the [fix] and a page explaining it ([fixUrl], null for none); [error] is the same as the
     * share error sheet (ActionDispatcher3 5) shows it.
     */
    class ShowShareError(
        val icon: Int,
        val title: CharSequence,
        val description: CharSequence,
        val fix: CharSequence,
        val fixUrl: String?,
    ) : UiAction() {
        @JvmField
        val error = ShareError(title, description, icon, fix, fixUrl)
    }

    /** Offers the newer app version [appVersionInfo]; one of the two callbacks runs on the user's answer. */
    class UpdateAvailableDialog(
        val appVersionInfo: AppVersionInfo,
        val onUpdateRequested: () -> Unit,
        val onCancel: () -> Unit,
    ) : UiAction()

    /** Shows or hides the update dialog. */
    class UpdateDialog(val isVisible: Boolean) : UiAction()
}
