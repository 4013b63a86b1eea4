package app.core

/** How a sheet action row is laid out. */
enum class ActionStyle {
    NORMAL,
    INDENTED,
}
