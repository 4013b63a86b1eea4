/*
 * Builds a plain-text diagnostics report as a StringBuilder when invoked as a suspend function,
 * with the constructor's variant choosing the report. Both reports fetch PrefsReader through the
 * source's Koin get and call getAll with flags 2 and 4, and the app report adds flag 1.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * 诊断数据导出器 — 生成应用诊断快照
 */
class DiagnosticsDumpLambda(
    private val source: DiagnosticsSource,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        // Only variant 0 gives the app report; any other value, negatives included, gives the key
        // report.
        return when (variant) {
            0 -> dumpApps()
            else -> dumpKeys()
        }
    }

    // Source flags passed to getAll: 1 = intent, 2 = database, 4 = backend
    private suspend fun dumpApps(): StringBuilder {
        val sb = StringBuilder()
        // The reader is looked up once and reused for every app.
        val reader = source.get<PrefsReader>()
        for (app in source.get<AppRegistry>().getApps()) {
            val id = app.info.id
            sb.append(app.label, " (", id, "): [Intent: ")
            sb.append(reader.getAll(id, 1))
            sb.append("], [Database: ")
            sb.append(reader.getAll(id, 2))
            sb.append("], [Backend: ")
            // Each entry ends with a blank line, so entries read as separate paragraphs.
            sb.append(reader.getAll(id, 4)).append("]\n\n")
        }
        return sb
    }

    // Compares the local (database) and backend values for every known key
    private suspend fun dumpKeys(): StringBuilder {
        val sb = StringBuilder()
        // Only keys drive the loop, and an empty map yields an empty report.
        for ((key, _) in keyMap()) {
            val local = source.get<PrefsReader>().getAll(key, 2)
            val backend = source.get<PrefsReader>().getAll(key, 4)
            sb.append(key)
            sb.append(": [Local: ")
            sb.append(local)
            sb.append("], [Backend: ")
            sb.append(backend)
            sb.append("]\n\n")
        }
        return sb
    }

    // Every known key: the stored preferences' keys.
    private fun keyMap(): Map<String, *> = source.get<PrefsReader>().keyMap()
}
