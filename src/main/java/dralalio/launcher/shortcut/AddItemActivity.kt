package dralalio.launcher.shortcut

import android.content.pm.LauncherApps
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen another app opens to pin a shortcut or widget to the home screen. [pinItemRequest]
 * is the system's request carried by the starting intent, or null when the intent has none.
 */
class AddItemActivity : AppCompatActivity() {
    var pinItemRequest: LauncherApps.PinItemRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinItemRequest = getSystemService(LauncherApps::class.java)?.getPinItemRequest(intent)
    }
}
