package app.core

import android.content.Context

/** The user's profiles as the sheets and the debug commands read them. */
class ProfileManagerImpl(context: Context) : ProfileManager(context) {
    fun currentState(): ProfileState = ProfileState(!isPrivateSpaceLocked())
}
