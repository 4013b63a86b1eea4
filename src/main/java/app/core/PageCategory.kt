package app.core

/** The group a usage-stats page is listed under; NONE for a page outside any group. */
enum class PageCategory {
    NONE,
}
