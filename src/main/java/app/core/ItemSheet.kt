package app.core

import android.app.Dialog
import android.content.Context

/** The sheet of an item's options, shown as a dialog over the launcher; its editors close it when their action is done. */
open class ItemSheet(context: Context) : Dialog(context) {
    /** Closes the sheet; without [animate] it goes at once, without its exit animation. */
    fun dismiss(animate: Boolean) {
        if (!animate) {
            window?.setWindowAnimations(0)
        }
        dismiss()
    }
}
