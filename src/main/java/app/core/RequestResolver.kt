package app.core

/** Answers [ResolveRequest]s; the [Resolution] holds the answer. */
interface RequestResolver {
    fun resolve(request: ResolveRequest): Resolution

    /** A resolver's answer. */
    class Resolution(val value: Any?)
}
