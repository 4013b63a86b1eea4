package app.core

/** The user's profiles as the sheets read them. */
class ProfileManagerImpl(private val profiles: ProfileHost) {
    fun currentState(): ProfileState = ProfileState(!profiles.isPrivateSpaceLocked())
}
