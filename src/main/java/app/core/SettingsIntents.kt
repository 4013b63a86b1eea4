package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a settings screen; from a context that is not an activity, in a new task.
 */
fun Intent.startSettingsActivity(context: Context, options: Bundle?) {
    if (context !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(this, options)
}
