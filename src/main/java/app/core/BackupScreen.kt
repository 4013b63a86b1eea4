package app.core

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.backup.BackupFormat
import dralalio.launcher.backup.widgets.RestartTask
import dralalio.launcher.niagarald.FluentConfig
import dralalio.launcher.niagarald.FluentLauncher
import dralalio.launcher.savesystem.Database
import dralalio.launcher.settings.SettingsActivity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The backup and restore screen of the settings (the Advanced settings' backup entry opens it).
 * "Create backup" writes the launcher's data into a backup file in the downloads
 * (LauncherSuspendTask 28, [BackupCreator]) and says where it is (ResumableStep 1). "Restore
 * backup" lets the user pick a backup file, asks to confirm (DatabaseQueryTask 12), restores it
 * (ResumableStep 2, [BackupRestorer]) and says how it ended ([onRestoreFinished]).
 */
class BackupScreen(private val activity: SettingsActivity) :
    ScreenBase(PrefsContext(activity, KoinJavaComponent.get(SharedPreferences::class.java), null), "screen_backup", "pref_screen_backup"),
    ListAction {

    private val database: Database = KoinJavaComponent.get(Database::class.java)

    /** Backups and restores outlive the screen. */
    private val work: CoroutineScope = KoinJavaComponent.get(AppScope::class.java)

    /** The screen as its dialogs act on it. */
    val host: ActionHost = Host(activity, work)

    /** The file picked to restore: its name, for the dialogs. */
    private var restoredName: String? = null

    private val picker = activity.activityResultRegistry.register("restore_backup", ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) confirmRestore(uri)
    }

    override fun getCategory(): FeatureCategory = FeatureCategory.ADVANCED

    override fun buildScreen(activity: SettingsActivity, parent: PrefScreenBuilder): PreferenceScreen {
        val builder = PrefScreenBuilder(parent, key)
        builder.titleRes = R.string.pref_backup_and_restore
        val create = ClickablePref("create_backup")
        create.titleRes = R.string.create_backup
        create.onClick = PrefClickListener { _, _ -> createBackup(); true }
        builder.add(create)
        val restore = ClickablePref("restore_backup")
        restore.titleRes = R.string.restore_backup
        restore.onClick = PrefClickListener { _, _ -> picker.launch(arrayOf("*/*")); true }
        builder.add(restore)
        val screen = builder.build()
        parent.add(screen)
        return screen
    }

    /** Writes a backup file into the downloads, then shows where it went (or why it failed). */
    fun createBackup() {
        work.launch(Dispatchers.Main) {
            val file = try {
                withContext(Dispatchers.IO) {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    directory.mkdirs()
                    val stamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
                    val file = File(directory, "launcher_backup_$stamp${BackupFormat.EXTENSION}")
                    val creator = BackupCreator(activity.applicationContext, database, AppJson.DEFAULT, prefsReader,
                        FontDirectoryManager(activity.applicationContext), WallpaperStorage(activity.applicationContext))
                    val output = FileOutputStream(file)
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val write = LauncherSuspendTask(creator, output, null, 28) as suspend CoroutineScope.() -> Any?
                        // Without the database's path nothing is written (the task reports it).
                        write(this) ?: throw BackupException(null, null, 0, 5)
                    } catch (e: Exception) {
                        output.close()
                        file.delete()
                        throw e
                    }
                    file
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
                DialogPresenter.show(activity, dialog { DatabaseQueryTask(e.message ?: e.toString(), 14).invoke(it) }, work) { }
                return@launch
            }
            val sheet = DialogScope(activity)
            ResumableStep(1, file, host).invoke(sheet)
            SheetDialogs.show(activity, sheet, work)
        }
    }

    /** Asks whether to restore the picked file; on yes, restores it (ResumableStep 2). */
    private fun confirmRestore(uri: Uri) {
        val name = UriMetadata.query(activity, uri)?.displayName as String? ?: uri.lastPathSegment ?: uri.toString()
        restoredName = name
        val restorer = BackupRestorer(activity.applicationContext, database, work, uri, name)
        val confirmation = HelpDialogSection(activity)
        confirmation.resultListener = { result ->
            if (result == 0) ResumableStep(2, restorer, this).invoke(null)
            kotlin.Unit
        }
        DatabaseQueryTask(name, 12).invoke(confirmation)
    }

    /**
     * A restored backup asks for the launcher's restart (the launcher opens the restored data when
     * it starts again); else the dialog of why nothing was restored.
     */
    override fun onRestoreFinished(result: RestoreResult) {
        val failed = activity.getString(R.string.backup_restore_failed)
        val builder = dialog { builder ->
            when (result) {
                RestoreResult.RESTORED -> {
                    builder.setTitle(activity.getText(R.string.backup_restore_successful_dialog_title))
                    DialogBuilder.setMessage(builder, activity.getText(R.string.backup_restore_successful_dialog_message), 6)
                    DialogBuilder.setPositiveButton(builder, activity.getText(R.string.pref_restart_launcher), null,
                        false, false, null, RestartTask(3, null), 62)
                }
                RestoreResult.INVALID_FILE -> DatabaseQueryTask(failed, 9).invoke(builder)
                RestoreResult.WRONG_USER -> DatabaseQueryTask(failed, 10).invoke(builder)
                RestoreResult.WRONG_EXTENSION -> DatabaseQueryTask(restoredName, 11).invoke(builder)
                RestoreResult.INCOMPATIBLE_VERSION -> ResumableStep(0, failed, host).invoke(builder)
            }
        }
        DialogPresenter.show(activity, builder, work) { }
    }

    private fun dialog(fill: (AlertDialogHost) -> Unit): AlertDialogHost =
        AlertDialogHost(DialogHost(), activity, AnimationFactory()).also(fill)

    /**
     * The screen as its dialogs see it: no one is signed in at the account service (Pro can be
     * bought), the update offer opens the launcher's store page, and the share sheet of a backup
     * (UiActionLambda 26) is shown over the screen.
     */
    private class Host(context: Context, scope: CoroutineScope) :
        ActionHost(context, FluentLauncher(FluentConfig(true)), UpdateLauncher(), scope, ShareSheets(context)) {
        override suspend fun reload() = kotlin.Unit
    }

    /** Shows the sheets the screen's actions fill in ([dispatch]) over the screen. */
    private class ShareSheets(private val context: Context) : ValueSource, CoroutineDispatcher2 {
        override fun get(continuation: Continuation<*>?): Any? = null

        override suspend fun process(input: Any?): Any? = null

        override fun dispatch(action: Any) {
            val sheet = HelpDialogSection(context)
            @Suppress("UNCHECKED_CAST")
            (action as (Any?) -> Any?).invoke(sheet)
            HelpDialogSection.`show$default`(sheet)
        }
    }
}
