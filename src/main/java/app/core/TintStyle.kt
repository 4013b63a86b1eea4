package app.core

/** How the background behind a drawer page is tinted: the normal tint, or none. */
enum class TintStyle {
    NORMAL,
    NONE,
}
