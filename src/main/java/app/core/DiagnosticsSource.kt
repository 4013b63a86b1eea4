package app.core

import android.content.ClipData
import android.content.ClipboardManager
import org.koin.core.component.KoinComponent

/** Where the diagnostics dump (DiagnosticsDumpLambda) takes what it reads: the launcher's dependency graph. */
class DiagnosticsSource : KoinComponent {
    companion object {
        /**
         * Adds a row of an identifier to a diagnostics sheet: its title over its value; a tap
         * copies the value to the clipboard. A missing value is shown as "null".
         */
        @JvmStatic
        fun addEntry(section: HelpDialogSection, source: DiagnosticsSource, title: CharSequence, value: Any?) {
            val text = value.toString()
            val copy: (Any?) -> Unit = {
                val clipboard = section.context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText(title, text))
            }
            HelpDialogSection.addItem(section, title, title, text, null, copy, 0)
        }
    }

    /** A summary of where the launcher runs (its version, the device and Android version), for error reports. */
    fun getMessage(): String {
        val context = getKoin().get<android.content.Context>()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${info.versionName} on ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}, Android ${android.os.Build.VERSION.RELEASE}"
    }
}
