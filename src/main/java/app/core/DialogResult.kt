package app.core

/**
 * How the user closed a dialog.
 */
enum class DialogResult {
    POSITIVE,
    NEGATIVE,
    CANCELED,
}
