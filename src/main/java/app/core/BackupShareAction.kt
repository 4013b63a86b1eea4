package app.core

import android.content.Intent
import android.os.Parcelable
import android.view.View
import dralalio.launcher.R

/**
 * The backup sheet's rows, called as (sheet on screen, row view): kind 10 offers the share intent
 * to any app, kind 11 opens a chooser of the listed upload apps (the first intent is the chooser's
 * target, the rest its extra choices; the list is consumed). These are LambdaDispatcher's cases 10
 * and 11; point the callers back at LambdaDispatcher once it compiles.
 */
class BackupShareAction(val kind: Int, val captured: Any?, val sheet: HelpDialogSection) : CoroutineFunction {
    override fun invoke(item: Any?, view: Any?): Any? {
        val context = (item as ColorGridItem).context
        val chooser = if (kind == 10) {
            Intent.createChooser(captured as Intent, sheet.context.getText(R.string.share_backup))
        } else {
            @Suppress("UNCHECKED_CAST")
            val intents = captured as ArrayList<Intent>
            Intent.createChooser(intents.removeAt(0), sheet.context.getText(R.string.upload_backup)).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
            }
        }
        ConsentSource.importTheme(chooser, context, view as View?)
        return Unit
    }
}
