package app.core.lib

/** Two values of any types (Kotlin's Pair). */
typealias ValuePair = Pair<Any?, Any?>
