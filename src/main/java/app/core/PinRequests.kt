package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.UserManager
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.savesystem.Database
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The pin request another app sent to [AddItemActivity]: the "add to home screen" dialog with its
 * preview ([UiActionLambda] 2); its OK button accepts a shortcut's request, writes the shortcut's
 * Shortcut row (an update of the row it has already, [SwitchLambda] 11) and adds it to the
 * favourites. The screen closes with the dialog.
 */
object PinRequests {
    @JvmStatic
    fun show(activity: AddItemActivity) {
        if (activity.pinItemRequest == null) {
            activity.finish()
            return
        }
        val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
        UiActionLambda(2, activity).invoke(builder)
        DialogPresenter.show(activity, builder, activity.lifecycleScope) { result ->
            if (result == 0) accept(activity)
            activity.finish()
        }
    }

    private fun accept(activity: AddItemActivity) {
        val request = activity.pinItemRequest!!
        val shortcut = request.shortcutInfo
        if (request.requestType != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT || shortcut == null || !request.accept()) return
        keep(activity, shortcut, GlobalContext.get().get<Database>(Database::class).itemStore().favorites)
    }

    /** Writes the shortcut's Shortcut row and adds the shortcut to [feed] (the favourites or a folder). */
    @JvmStatic
    fun keep(context: Context, shortcut: ShortcutInfo, feed: FeedEntry) {
        val database: Database = GlobalContext.get().get(Database::class)
        val user = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(shortcut.userHandle)
        val label = (shortcut.shortLabel ?: shortcut.id).toString()
        val flags = ShortcutItem.FLAG_FROM_FEED or ShortcutItem.FLAG_VISIBLE
        val row = ShortcutEntity(shortcut.`package`, null, user, shortcut.intent?.toUri(0) ?: "", "", label, shortcut.id, null, null,
            flags, null, System.currentTimeMillis(), 0, 0, 0, shortcut.longLabel?.toString(), null, 0, 0)
        // The database is not written on the main thread; the screen may be gone by then.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = database.listingDao()
            row.id = dao.findId(shortcut.`package`, shortcut.id, user) ?: 0
            FlowDispatch.execute(database, false, true, SwitchLambda(11, dao, row))
            feed.add(ShortcutItem(shortcut.`package`, shortcut.userHandle, shortcut.id, label, flags, ShortcutState.ENABLED))
        }
    }
}
