package app.core

import android.content.Context
import android.provider.Settings

/**
 * Tells whether analytics must stay off whatever the user chose: on Firebase Test Lab devices
 * (including the Play pre-launch report), which set the system setting "firebase.test.lab".
 */
open class TaskRunner(private val context: Context) {
    val isAnalyticsBlocked: Boolean
        get() = "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
}
