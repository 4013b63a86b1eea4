package dralalio.launcher.theming.sharing

/** Why sharing, exporting or importing a theme file failed. */
sealed class ThemeSharingException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /** The theme's wallpaper was set by another app, so the launcher cannot put it in a file. */
    class ExternalWallpaper : ThemeSharingException("The theme's wallpaper was set by another app", null)

    /** The theme uses the system font, which differs from device to device. */
    class SystemFont : ThemeSharingException("The theme uses the system font", null)

    /** The theme's icon pack was exported by Icon Pack Studio, whose packs share one package name. */
    class IconPackStudio : ThemeSharingException("The theme's icon pack is an Icon Pack Studio export", null)

    /** The user cancelled. */
    class Cancelled : ThemeSharingException("Cancelled", null)

    /** The theme file was made by a newer version of the launcher. */
    class NewerAppVersion : ThemeSharingException("The theme file needs a newer app version", null)

    /** The theme file is larger than a theme file can be. */
    class FileTooLarge : ThemeSharingException("The theme file is too large", null)

    /** Any other failure, with what went wrong. */
    class Error(message: String, cause: Throwable?) : ThemeSharingException(message, cause)
}
