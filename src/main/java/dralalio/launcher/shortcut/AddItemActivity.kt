package dralalio.launcher.shortcut

import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.os.Bundle
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import app.core.IconProvider
import app.core.ProfileSource
import org.koin.android.ext.android.inject

/**
 * The screen another app opens to pin a shortcut or widget to the home screen. [pinItemRequest]
 * is the system's request carried by the starting intent, or null when the intent has none.
 */
class AddItemActivity : AppCompatActivity() {
    @JvmField
    var pinItemRequest: LauncherApps.PinItemRequest? = null

    /** The user profiles, to find the profile a pinned shortcut lives in. */
    @JvmField
    val profileSourceLazy: Lazy<ProfileSource> = inject()

    /** Draws the previews of the pinned items. */
    @JvmField
    val iconProviderLazy: Lazy<IconProvider> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinItemRequest = getSystemService(LauncherApps::class.java)?.getPinItemRequest(intent)
        app.core.PinRequests.show(this)
    }

    companion object {
        /**
         * The preview the widget's app sent with a widget pin [request]
         * (AppWidgetManager.EXTRA_APPWIDGET_PREVIEW), or null when it sent none.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getWidgetPreviewRemoteViews(activity: AddItemActivity, request: LauncherApps.PinItemRequest?): RemoteViews? =
            request?.extras?.getParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW)
    }
}
