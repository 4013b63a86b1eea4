package app.core

import kotlin.coroutines.Continuation

/** Kind 27: hands a changed theme colour override to [owner]'s (kind 0) theme store. */
class ColorChangeAction(val owner: AppWrapper, val completion: Continuation<*>?, val kind: Int) : FlowAction {
    override suspend fun run(value: Any?) {
        (owner.second as ThemeRepo).onThemeColorChanged(value as Int?)
    }
}
