package app.core

/**
 * The questions about a shortcut the launcher asks the user, as dialog requests for [AppScope2]
 * (the screen shows each as a dialog and answers with a [DialogResult]).
 */
sealed class ShortcutAction(val shortcut: ShortcutItem) {
    /** Asks whether to delete the shortcut. */
    class Delete(shortcut: ShortcutItem) : ShortcutAction(shortcut)

    /** Asks whether to refresh the app list now that the shortcut is listed in it. */
    class Refresh(shortcut: ShortcutItem) : ShortcutAction(shortcut)

    /** Asks whether to hide the shortcut from the app list (it stays in its feed). */
    class Hide(shortcut: ShortcutItem) : ShortcutAction(shortcut)

    /** Tells that the shortcut no longer works and offers to remove it. */
    class Remove(shortcut: ShortcutItem) : ShortcutAction(shortcut)
}

/** A dialog request showing an error message. */
class ErrorMessage(val message: CharSequence)
