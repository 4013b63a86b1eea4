package app.core

/** A request to a [RequestResolver]: what to resolve ([key]) with its arguments. */
class ResolveRequest(val origin: Any?, val key: Any?, val first: Any?, val second: Any?, val extra: Any?)
