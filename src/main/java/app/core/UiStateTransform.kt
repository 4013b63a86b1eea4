package app.core

/**
 * A change to an app menu's UI state ([AppMenuController.uiState]), chosen by [kind]. Kind 24
 * follows a declined category prompt: the menu stops showing the category download notice.
 */
class UiStateTransform(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        24 -> false
        else -> throw IllegalArgumentException("No UI state transform $kind")
    }
}
