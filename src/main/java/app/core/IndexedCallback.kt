package app.core

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.themes.ArtistInformation

/**
 * Dialog callbacks called as (dialog, view): kind 5 writes the artist's name into the signature
 * content view, kind 6 (a cancel callback) tells the [AppListOptimizer] the dialog was cancelled.
 */
class IndexedCallback(val kind: Int, val captured: Any?) : CoroutineFunction {
    override fun invoke(dialog: Any?, view: Any?): Any? {
        when (kind) {
            5 -> (view as View).findViewById<TextView>(R.id.artist_signature)!!.text = (captured as ArtistInformation).artistName
            else -> (captured as AppListOptimizer).onOptimizeCancelled()
        }
        return Unit
    }
}
