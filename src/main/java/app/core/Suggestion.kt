package app.core

/** A search suggestion: the [text] offered for what was typed. */
data class Suggestion(val text: String)
