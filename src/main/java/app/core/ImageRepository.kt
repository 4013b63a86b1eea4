package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Where the launcher's preview and slideshow images are loaded: loads run in [scope], and
 * [settings] (the user's Pro status, a [SettingsSource]) tells whether Pro images may be used;
 * [items] are the items that have an image here, and [loadImage] gives an item's drawable. The
 * Anycons customisation dialogs load their previews here and show [footer] in place of their
 * Continue button when the user has no Pro.
 */
open class ImageRepository(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    settings: SettingsSource,
) {
    @JvmField
    val settings: Any = settings

    /** The footer a dialog shows when the user has no Pro: a button that opens the Pro screen. */
    @JvmField
    val footer: Any = HelpDialogSection.Button(
        context.getText(dralalio.launcher.R.string.button_get_pro), null,
        object : ButtonClickListener {
            override fun invoke(dialog: Any?, view: Any?, continuation: Any?): Any? {
                val intent = android.content.Intent(context, dralalio.launcher.purchase.ui.PurchaseProActivity::class.java)
                ContextUtils.startActivitySafely(intent, context, null)
                return UnitValue.INSTANCE
            }
        },
    )

    /** The items that have an image here, in the order they are shown. */
    @JvmField
    val items: MutableList<ShortcutInfo3> = CopyOnWriteArrayList()

    /** The image of [item]: its icon (LauncherItem.loadIcon), or null when it has none. */
    suspend fun loadImage(item: ShortcutInfo3): Drawable? =
        suspendCoroutineUninterceptedOrReturn<Any?> { item.loadIcon(context, it) } as Drawable?
}
