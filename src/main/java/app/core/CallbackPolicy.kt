package app.core

/** How a [CallbackContent] passes events on: every one, or only the first ([once]). */
data class CallbackPolicy(val once: Boolean)
