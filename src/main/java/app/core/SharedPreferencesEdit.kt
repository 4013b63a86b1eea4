package app.core

import android.content.SharedPreferences

/**
 * Runs [action] on an editor of these preferences and saves the edits: with [commit] at once
 * (commit()), otherwise in the background (apply()). Same as androidx core-ktx's `edit`.
 */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
