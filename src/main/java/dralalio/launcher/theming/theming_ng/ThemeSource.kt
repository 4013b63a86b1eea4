package dralalio.launcher.theming.theming_ng

/**
 * Why a theme was made (a Theme row's creation_reason): by the user ([UserSource]), for a new
 * wallpaper, in a migration, from a predefined theme or by importing a shared theme file.
 */
abstract class ThemeSource

/** The user made the theme. */
class UserSource private constructor() : ThemeSource() {
    companion object {
        @JvmField
        val USER = UserSource()
    }
}
