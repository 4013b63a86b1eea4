package app.core

import org.koin.core.component.KoinComponent

/** Where the diagnostics dump (DiagnosticsDumpLambda) takes what it reads: the launcher's dependency graph. */
class DiagnosticsSource : KoinComponent {
    /** A summary of where the launcher runs (its version, the device and Android version), for error reports. */
    fun getMessage(): String {
        val context = getKoin().get<android.content.Context>()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${info.versionName} on ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}, Android ${android.os.Build.VERSION.RELEASE}"
    }
}
