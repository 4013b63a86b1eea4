package app.core

import kotlinx.coroutines.flow.StateFlow

/** A font request: what was asked for ([predicate]) and the source of the current profile's state. */
class FontResolverContext(val predicate: Any?, val source: ProfileStateSource)

/** Holds the profile the launcher currently shows. */
class ProfileStateSource(val state: StateFlow<UserType?>)

/** The predicate of a request that asks for no fonts at all. */
object NoFontsRequested
