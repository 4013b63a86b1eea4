package app.core

/** A value made by [initializer] the first time it is read: Kotlin's [lazy]. */
fun <T> LazyIntent(initializer: () -> T): Lazy<T> = lazy(initializer)
