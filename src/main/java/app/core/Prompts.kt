package app.core

import android.content.Context
import android.os.UserHandle
import android.os.UserManager
import android.widget.Toast
import dralalio.launcher.R

/** The prompts the sheets ask the user with. */
class Prompts(private val context: Context, private val profiles: ProfileHost) {
    /** Asks the system to unlock the private space (it asks the user for the space's lock). */
    fun showUnlockPrompt() {
        val userManager = context.getSystemService(UserManager::class.java)!!
        val space = profiles.getProfiles().map { it as UserHandle }
            .firstOrNull { profiles.getUserType(it) == UserType.PRIVATE_SPACE }
        try {
            if (space != null) userManager.requestQuietModeEnabled(false, space)
        } catch (e: SecurityException) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        }
    }
}
