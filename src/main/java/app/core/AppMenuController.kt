package app.core

import android.content.Context
import android.view.View
import dralalio.launcher.categorization.CategoryPrompt

/**
 * The menu of an app: [categoryPrompt] tells the user an action waits on the Anycons category
 * download, [uiState] says whether the menu shows that notice (true until the user declines it),
 * and [onClose] closes the menu (CoroutineBody 21).
 */
class AppMenuController(
    val context: Context,
    val categoryPrompt: CategoryPrompt,
    val uiState: StateHolder<Any?>,
    val onClose: Runnable,
) {
    companion object {
        /** Ends the action started from [view]: the menu is closed on the view's UI thread. */
        @JvmStatic
        fun finishAction(controller: AppMenuController, view: View) {
            view.post(controller.onClose)
        }
    }
}
