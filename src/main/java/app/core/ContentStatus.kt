package app.core

/** Whether a page's content is loaded. */
enum class ContentStatus {
    READY,

    /** Loading failed: the page shows why. */
    ERROR,
}
