package app.core

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.text.FontChooserDelegate
import dralalio.launcher.text.FontSettings
import dralalio.launcher.text.FontInstaller
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * The font chooser's rows that open sheets of their own (DialogActionLambda2 10): "See all" fonts
 * downloads the remote fonts (CoroutineBody 26 through [FontInstaller] and [FontLoadingCoroutine]);
 * the ones installed can be picked, and when none could be, the download error is shown
 * (DialogAction2 1). "See all" of the user's fonts opens the sheet of the font files
 * (DialogAction2 2), where a file is picked, or removed after the remove row.
 */
class FontSheets(private val activity: HomeActivity, private val delegate: FontChooserDelegate, private val files: List<File>) {
    private val settings = delegate.settings as FontSettings

    fun open(row: Any?) {
        when (row) {
            SeeAllFontsEntry.INSTANCE -> activity.lifecycleScope.launch { showRemoteFonts() }
            SeeAllCustomFontsEntry.INSTANCE -> showYourFonts(files)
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
                    key is File -> FontSelectionHandler(delegate, null, null, fonts, null, null).invoke(key)
                }
            }
            .setNegativeButton(dralalio.launcher.R.string.button_cancel, null)
            .show()
    }
}
