package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

/**
 * A dialog source that shows its entries over an activity: each entry is filled into a
 * [DialogBuilder] and shown as an alert dialog ([DialogPresenter]). The dialog's buttons close the
 * entry with their [DialogResult]; closing the entry (e.g. [ValueSource.update]) closes the dialog.
 */
class ActivityDialogs(private val activity: ComponentActivity) : ValueSourceImpl() {
    override fun resolve(screen: ValueFilter?, content: ActionFunction): ResultHolder {
        val entry = super.resolve(screen, content) as ValueEntry
        val builder = AlertDialogHost(DialogHost(), activity, AnimationFactory())
        content.invoke(builder)
        val dialog = DialogPresenter.show(activity, builder, activity.lifecycleScope) { result ->
            entry.update(0, DialogResult.values()[result])
        }
        entry.closed.invokeOnCompletion {
            activity.runOnUiThread {
                setEntry(entry, null)
                if (dialog.isShowing) dialog.dismiss()
            }
        }
        return entry
    }
}
