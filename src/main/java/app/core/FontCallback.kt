package app.core

import dralalio.launcher.text.RemoteFont

/** Hears how the install of each remote font went. */
interface FontCallback {
    /** [font] was installed, or failed with [error]. */
    fun onFontInstalled(font: RemoteFont, error: Throwable?)
}
