package app.core

/** Tells an [ItemsBuilder] to lay the slots that follow in rows of [count] columns. */
class SpanRow(val count: Int)
