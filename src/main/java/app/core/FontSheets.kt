package app.core

import android.app.AlertDialog
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.text.FontChooserDelegate
import dralalio.launcher.text.FontSettings
import dralalio.launcher.text.FontInstaller
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.io.File

/**
 * The font chooser's rows that open sheets of their own (DialogActionLambda2 10): "See all" fonts
 * downloads the remote fonts (CoroutineBody 26 through [FontInstaller] and [FontLoadingCoroutine]);
 * the ones installed can be picked, and when none could be, the download error is shown
 * (DialogAction2 1). "See all" of the user's fonts opens the sheet of the font files
 * (DialogAction2 2), where a file is picked, or removed after the remove row. "Add a font", on
 * either, opens the document picker; the picked file, once a copy of it loads as a font, is copied
 * into the fonts directory and put in use by [FontSettingsController.loadCustomFontFile]; a file
 * that is no font is refused, and its error shown (DatabaseQueryTask 14).
 */
class FontSheets(private val activity: HomeActivity, private val delegate: FontChooserDelegate, private val files: List<File>) {
    private val settings = delegate.settings as FontSettings

    fun open(row: Any?) {
        when (row) {
            SeeAllFontsEntry.INSTANCE -> activity.lifecycleScope.launch { showRemoteFonts() }
            SeeAllCustomFontsEntry.INSTANCE -> showYourFonts(files)
            ButtonType.INSTANCE -> addFont()
        }
    }

    private fun addFont() {
        lateinit var picker: ActivityResultLauncher<Array<String>>
        picker = activity.activityResultRegistry.register("add_font", ActivityResultContracts.OpenDocument()) { uri ->
            picker.unregister()
            if (uri != null) activity.lifecycleScope.launch { install(uri) }
        }
        picker.launch(arrayOf("font/*", "application/octet-stream"))
    }

    private suspend fun install(uri: Uri) {
        val resolver = activity.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "font.ttf"
        val file = File(FontDirectoryManager(activity).fontsDirectory, File(name).name)
        // The picked file is copied aside and checked first, so that no other file takes a font's place.
        val copy = File(File(activity.cacheDir, "fonts").apply { mkdirs() }, file.name)
        val copied = withContext(Dispatchers.IO) {
            runCatching {
                resolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                FontFiles.loadTypeface(copy).getOrThrow()
                copy.copyTo(file, overwrite = true)
            }.also { copy.delete() }
        }
        val applied = copied.mapCatching {
            FontSettingsController(settings, KoinJavaComponent.get(AppScope::class.java)).loadCustomFontFile(CustomFontRequest(file.name)).getOrThrow()
        }
        applied.exceptionOrNull()?.let {
            ErrorLogger.log(it)
            val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
            DatabaseQueryTask(it.message ?: it.toString(), 14).invoke(builder)
            DialogPresenter.show(activity, builder, activity.lifecycleScope) { }
        }
    }

    private suspend fun showRemoteFonts() {
        val installed = ArrayList<RemoteFont>()
        var failure: Throwable? = null
        val callback = object : FontCallback {
            override fun onFontInstalled(font: RemoteFont, error: Throwable?) {
                if (error == null) installed.add(font) else failure = error
            }
        }
        val installer = FontInstaller(FontLoadingCoroutine(activity.lifecycleScope, settings))
        val body = CoroutineBody(installer, FontStore(settings.prefs), callback, null, 26)
        @Suppress("UNCHECKED_CAST")
        (body as suspend (Any?) -> Any?).invoke(activity.lifecycleScope)
        if (installed.isEmpty() && failure != null) {
            val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
            DialogAction2(true, null as String?, null as ErrorCallback?).invoke(builder)
            DialogPresenter.show(activity, builder, activity.lifecycleScope) { }
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(dralalio.launcher.R.string.pref_font)
            .setItems(installed.map { it.family.replaceFirstChar { c -> c.uppercaseChar() } }.toTypedArray()) { _, which ->
                settings.applyRemoteFont(installed[which])
            }
            .show()
    }

    /** The sheet of the user's font files; it is shown again after each pick, with the files there now. */
    private fun showYourFonts(fonts: List<File>) {
        val sheet = DialogScope(activity)
        DialogAction2(true, delegate, fonts).invoke(sheet)
        AlertDialog.Builder(activity)
            .setTitle(sheet.title)
            .setItems(sheet.options.map { it.title }.toTypedArray()) { _, which ->
                val key = sheet.options[which].key
                sheet.select(key)
                when {
                    delegate.removing || (key is File && !key.exists()) -> showYourFonts(fonts.filter { it.exists() })
                    key === ButtonType.ADD -> addFont()
                    key is File -> FontSelectionHandler(delegate, null, null, fonts, null, null).invoke(key)
                }
            }
            .setNegativeButton(dralalio.launcher.R.string.button_cancel, null)
            .show()
    }
}
