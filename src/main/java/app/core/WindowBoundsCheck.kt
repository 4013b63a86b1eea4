package app.core

/** Allows the main (primary) profile. */
class WindowBoundsCheck {

    fun isAllowed(profile: UserType?): Boolean = profile == UserType.PRIMARY
}
