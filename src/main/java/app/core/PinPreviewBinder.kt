package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity

/**
 * Fills the preview in the "add to home screen" dialog from the activity's pin request: kind 0
 * shows the shortcut's icon and label, kind 1 the widget's preview image and label. Called with
 * (dialog, content view) once the content is shown.
 */
class PinPreviewBinder(val activity: AddItemActivity, val kind: Int) : CoroutineFunction {
    override fun invoke(dialog: Any?, contentView: Any?): Any? {
        val view = contentView as View
        val request = activity.pinItemRequest ?: return Unit
        val icon = view.findViewById<ImageView>(R.id.icon_image_view)!!
        val label = view.findViewById<TextView>(R.id.content_text_view)!!
        if (kind == 0) {
            val shortcut = request.shortcutInfo ?: return Unit
            val launcherApps = activity.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
            icon.setImageDrawable(launcherApps.getShortcutIconDrawable(shortcut, activity.resources.displayMetrics.densityDpi))
            label.text = shortcut.longLabel ?: shortcut.shortLabel
        } else {
            val widget = request.getAppWidgetProviderInfo(activity) ?: return Unit
            icon.setImageDrawable(widget.loadPreviewImage(activity, 0) ?: widget.loadIcon(activity, 0))
            label.text = widget.loadLabel(activity.packageManager)
        }
        return Unit
    }
}
