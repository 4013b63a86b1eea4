package app.core

import android.content.Context
import android.database.SQLException
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutListController(
    val context: Context,
    val scope: AppScope2,
    val repository: ShortcutRepository,
    val appList: AppListRepository,
    val feedRepository: FeedRepository,
    val defaultChecker: DefaultLauncherChecker,
    val errorReporter: ErrorReporter,
) {
    /**
     * Sets whether the shortcut is shown in the app list. Returns the updated item,
     * or null when nothing was changed or the shortcut was removed instead.
     */
    suspend fun updateShownInAppList(info: ShortcutInfo3, shown: Boolean): ShortcutItem? {
        val shortcutItem = try {
            repository.resolveItem(info, null)
        } catch (e: ShortcutCreationException) {
            errorReporter.report(e)
            return null
        }

        if (shortcutItem.isShownInAppList() == shown) {
            errorReporter.report(IllegalStateException("ShownInAppList already set"))
            return null
        }

        if (!shown) {
            val inFeed = withContext(Dispatchers.IO) {
                feedRepository.isInAnyFeed(shortcutItem)
            }
            if (inFeed) {
                // A shortcut that is in a feed is only hidden from the app list, never removed.
                // The user must confirm hiding first, and no removal check is made.
                if (!removeFromFeed(shortcutItem)) return null
                return repository.setShownInAppList(shortcutItem, false)
            }

            // A null feed is required here, because checkRemovable rejects a feed together with
            // removedFromAppList.
            if (!checkRemovable(shortcutItem, null, true)) return null

            try {
                val hiddenItem = repository.setShownInAppList(shortcutItem, false)
                repository.remove(hiddenItem, false)
            } catch (e: NougatShortcutOpException) {
                // Passing false means that, with access granted, the error is reported instead of
                // sending a Remove action.
                handleShortcutError(shortcutItem, e, false)
            }
            return null
        }

        val shownItem = repository.setShownInAppList(shortcutItem, true)
        val appListFeed = appList.feed
        // The membership check uses the item from before the update. The entry leaves the app-list
        // feed only if the user confirms the refresh.
        if (appListFeed.contains(shortcutItem) && syncAppList(shownItem)) {
            appListFeed.remove(shortcutItem)
        }

        // Returns null if the stored item still reports not shown after the update.
        return if (shownItem.isShownInAppList()) shownItem else null
    }

    /**
     * Returns true without asking when the shortcut stays in the app list, is a feed
     * shortcut that is not listed anymore, or could be taken out of [feed]; otherwise
     * asks via [ShortcutAction.Delete] and returns whether the answer was positive.
     */
    suspend fun checkRemovable(shortcut: ShortcutItem, feed: FeedEntry?, removedFromAppList: Boolean): Boolean {
        // you cannot remove from the app list and feed at same time
        require(!removedFromAppList || feed == null) {
            "If the shortcut is getting removed from the app list, it cannot be removed from a feed at the same time."
        }

        if (shortcut.isShownInAppList() && !removedFromAppList) {
            return true
        }

        if (shortcut.isFromFeed()) {
            val appListItem = appList.findListItem(shortcut)
            // A missing list item and a list item with no entries both count as unlisted, so
            // removal goes ahead without asking.
            if (appListItem?.entries?.isNotEmpty() != true) {
                return true
            }
        }

        if (feed != null) {
            try {
                val removed = withContext(Dispatchers.IO) {
                    feedRepository.removeShortcut(feed, shortcut)
                }
                if (removed) {
                    return true
                }
            } catch (e: SQLException) {
                // falls through to asking the user
            }
        }

        return scope.awaitResult(ShortcutAction.Delete(shortcut)) == DialogResult.POSITIVE
    }

    /** Sends [ShortcutAction.Refresh] and returns whether the result was positive. */
    suspend fun syncAppList(shortcut: ShortcutItem): Boolean {
        return scope.awaitResult(ShortcutAction.Refresh(shortcut)) == DialogResult.POSITIVE
    }

    suspend fun processShortcut(shortcut: ShortcutItem) {
        if (shortcut.isShownInAppList()) {
            updateShownInAppList(shortcut, false)
            return
        }

        val removable = checkRemovable(shortcut, null, false)
        if (!removable) return

        try {
            repository.remove(shortcut, false)
        } catch (e: NougatShortcutOpException) {
            handleShortcutError(shortcut, e, false)
        }
    }

    /**
     * Reads the default launcher state and whether shortcut access is granted. Reports an
     * error when there is no access although the launcher is default. Returns true if
     * access is granted.
     */
    suspend fun checkShortcutAccess(): Boolean {
        val state = defaultChecker.checkState()
        val hasAccess = withContext(Dispatchers.Default) {
            repository.hasShortcutHostPermission()
        }

        // Not being default explains missing access. Every other state, including an unknown one,
        // is reported.
        if (!hasAccess && state !== DefaultLauncherState.STILL_NOT_DEFAULT) {
            errorReporter.report(IllegalStateException("No shortcut access but launcher is default"))
        }

        return hasAccess
    }

    suspend fun handleShortcutError(shortcut: ShortcutItem, e: NougatShortcutOpException, hasShortcutAccess: Boolean) {
        // For an invisible shortcut, only the unavailable message is shown, and the error is
        // neither reported nor removed.
        if (!shortcut.isVisible()) {
            showUnavailableError(shortcut)
            return
        }
        if (checkShortcutAccess()) {
            if (hasShortcutAccess) {
                scope.transform(ShortcutAction.Remove(shortcut))
            } else {
                errorReporter.report(e)
            }
        }
    }

    suspend fun showUnavailableError(shortcut: ShortcutItem) {
        var label: CharSequence? = null

        // Any nonzero state code gets the generic message without an access check. Code zero tries
        // the shortcut's own label.
        if (shortcut.state.code != 0) {
            label = context.getString(R.string.error_shortcut_not_available)
        } else {
            // without shortcut access no message is shown
            val accessWasGranted = checkShortcutAccess()
            if (!accessWasGranted) {
                return
            }

            val shortcutLabel = withContext(Dispatchers.Default) {
                repository.resolveLabel(shortcut.user, shortcut.id)
            }
            if (shortcutLabel?.isNotEmpty() == true) {
                label = shortcutLabel
            }
        }

        if (label == null) {
            // This is the fallback when the label lookup gives null or an empty string.
            label = context.getString(R.string.error_app_not_available)
        }

        scope.transform(ErrorMessage(label))
    }

    /** Sends [ShortcutAction.Hide] and returns whether the result was positive. */
    suspend fun removeFromFeed(shortcutItem: ShortcutItem): Boolean {
        return scope.awaitResult(ShortcutAction.Hide(shortcutItem)) == DialogResult.POSITIVE
    }

    /**
     * Once [checkRemovable] allows it, takes [shortcut] out of [feed] and, unless the app list
     * still shows it, removes it; whether it was removed. A suspend function for frames: returns
     * the answer or COROUTINE_SUSPENDED, and resumes [completion] with it.
     */
    fun remove(shortcut: ShortcutItem, feed: FeedEntry?, removedFromAppList: Boolean, completion: Continuation<Boolean>): Any? =
        (suspend {
            val removable = checkRemovable(shortcut, feed, removedFromAppList)
            if (removable) {
                if (feed != null) {
                    withContext(Dispatchers.IO) { feedRepository.removeShortcut(feed, shortcut) }
                }
                if (removedFromAppList || !shortcut.isShownInAppList()) {
                    try {
                        repository.remove(shortcut, false)
                    } catch (e: NougatShortcutOpException) {
                        handleShortcutError(shortcut, e, false)
                    }
                }
            }
            removable
        }).startCoroutineUninterceptedOrReturn(completion)
}
