package app.core

/** Hears that the largest icon size in use ([IconSizeManager.maxIconSize]) changed. */
fun interface IconSizeListener {
    fun onIconSizeChanged()
}
