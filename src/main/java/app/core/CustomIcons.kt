package app.core

import android.app.AlertDialog
import android.os.UserManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Edit icon or name, from an app's details (the Edit row, AppItemActionHandler 2): its name
 * ([ItemActions.rename]), or the icon an installed icon pack's appfilter has for it. The icon picked
 * is stored as the app's chosen icon through ResumableStep 23 (a CustomIcon row), which its App row
 * points at and the icon pipeline draws; the pick waits among the custom icon selections
 * ([CustomIconSelectionStore]), whose upload ([CustomIconUploadWorker]) is enqueued. A pack with no
 * icon for the app asks whether to use the default icon (AnyconsDialogTask 4, [askDefault]).
 */
object CustomIcons {
    /** The unique work the upload of the custom icon selections is enqueued under. */
    const val UPLOAD_WORK = "CUSTOM_ICON_UPLOAD"

    @JvmStatic
    fun edit(ui: ItemDetailsDialog, app: AppEntry) {
        ui.scope.launch {
            val packs = IconPackCollector(null, AppLauncherContext(ui.context)).collect().filterIsInstance<IconPackInfo>()
            val rows = listOf(ui.context.getText(R.string.item_rename)) + packs.map { it.label }
            AlertDialog.Builder(ui.context)
                .setTitle(R.string.app_options_edit_icon_or_name)
                .setItems(rows.toTypedArray()) { _, which ->
                    if (which == 0) ItemActions.rename(ui, app) else ui.scope.launch { choose(ui, app, packs[which - 1]) }
                }
                .show()
        }
    }

    private suspend fun choose(ui: ItemDetailsDialog, app: AppEntry, pack: IconPackInfo) {
        val context = ui.context
        val database = ui.state.database
        val serial = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(app.itemUser)
        val resource = withContext(Dispatchers.IO) { readAppFilter(context, pack.packageName)["ComponentInfo{${app.iconKey.flattenToString()}}"] }
        if (resource == null) {
            askDefault(ui, app)
            return
        }
        withContext(Dispatchers.IO) {
            val row = database.rowDao().find(app.packageName, app.iconKey.className, serial) ?: return@withContext
            val inUse = IconPackManager(context).currentIconPack().name() ?: ""
            val now = System.currentTimeMillis()
            val change = IconChange(row.id.toLong())
            val info = IconInfo(0, row.id.toLong(), 0, 0, pack.packageName, pack.packageName, resource, inUse, now, null)
            ResumableStep(23, ViewEventEmitter(database), IconUpdate(change, info)).invoke(object : EventScope {})
            row.customIconId = change.infoId
            database.rowDao().insert(row)
            CustomIconSelectionStore(context).getDao().add(row.id, "android.resource://${pack.packageName}/drawable/$resource", pack.label, inUse, now)
        }
        val upload = OneTimeWorkRequest.Builder(CustomIconUploadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(UPLOAD_WORK, ExistingWorkPolicy.KEEP, upload)
        GlobalContext.get().get<IconCache>().invalidate()
        ui.state.notifier.run()
    }

    /**
     * "No icon in this icon pack" (AnyconsDialogTask 4) over the app's icons: Use default icon takes
     * the app's chosen icon away (its App row points at none), the other button keeps the icon it has.
     */
    private suspend fun askDefault(ui: ItemDetailsDialog, app: AppEntry) {
        val activity = ui.context as BaseLauncherActivity
        val icons = ItemIcons(activity)
        val holder = icons.holder(app)
        val item = IconItem(null, app.label, null, R.layout.dialog_content_shortcut_preview)
        val serial = activity.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(app.itemUser)
        val listener = IconChangeListener { _, _ ->
            ui.scope.launch {
                withContext(Dispatchers.IO) {
                    val database = ui.state.database
                    database.rowDao().find(app.packageName, app.iconKey.className, serial)?.let {
                        it.customIconId = null
                        database.rowDao().insert(it)
                    }
                }
                GlobalContext.get().get<IconCache>().invalidate()
                ui.state.notifier.run()
            }
        }
        val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
        AnyconsDialogTask(null, holder, "", item, holder.loadIconAsync(activity), listener, GlobalContext.get().get<IconPackLoader>(), 4).invoke(builder)
        DialogPresenter.show(activity, builder, ui.scope) { icons.close() }
    }
}
