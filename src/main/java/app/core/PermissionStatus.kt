package app.core

/**
 * The outcome of asking for a runtime permission.
 */
enum class PermissionStatus {
    GRANTED,
    /** Denied; the system will not show its prompt again without the user going to settings. */
    DENIED_ONCE,
    /** Denied; a rationale should be shown before asking again. */
    DENIED_SHOW_RATIONALE,
}
