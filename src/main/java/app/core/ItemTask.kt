package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Work on one item, picked by kind. As a coroutine body, kind 13 selects an app row of a sheet
 * whose app is not installed yet once its row is made sure of. As a dialog's content (a function
 * of the DialogBuilder), kind 25 asks whether to hide the item from the app list: confirming adds
 * it to the store's hidden apps and sets the hidden flag of its App rows (LauncherSetupCoroutine 3).
 */
class ItemTask private constructor(
    private val kind: Int,
    private val sheet: AppSelectionSheet?,
    private val item: Any?,
    private val source: Any?,
) : suspend (CoroutineScope) -> Unit, DialogContent {

    constructor(sheet: AppSelectionSheet, item: AppItem, continuation: Continuation<*>?, kind: Int) :
        this(kind, sheet, item, null)

    constructor(kind: Int, item: Any?, source: Any?) : this(kind, null, item, source)

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 13) { "No item task $kind" }
        sheet!!.applySelection(item as AppItem, true)
    }

    /** Fills in the dialog (kind 25). */
    override fun fill(dialog: DialogBuilder) {
        check(kind == 25) { "No item dialog $kind" }
        val info = item as ShortcutInfo3
        val store = source as ItemStore
        val context = dialog.context
        val label = if (info is AppEntry) info.label else info.packageName
        dialog.setTitle(context.getString(dralalio.launcher.R.string.hide_app_title, label))
        DialogBuilder.setPositiveButton(dialog, context.getText(dralalio.launcher.R.string.button_okay), null, false, true, null,
            ButtonClickListener { _, _, _ ->
                store.blacklist.add(info)
                val database = store.db as dralalio.launcher.savesystem.Database
                val repository = AppRepository(context.applicationContext, database)
                // Sets the hidden flag of the item's App rows (UpdateAppsTask) off the main thread;
                // then the app lists leave it out.
                LoadGateway.launch(MainScope(), null, 0, LauncherSetupCoroutine(repository, true, listOf(info), null, 3), 3)
                    .invokeOnCompletion { AppRepository.notifyRowsChanged() }
                kotlin.Unit
            }, 0)
    }
}
