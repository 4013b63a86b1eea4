package app.core

/** Tells whether a profile is the private space. */
class PrivateSpaceMatcher {

    fun matches(profile: UserType?): Boolean = profile == UserType.PRIVATE_SPACE
}
