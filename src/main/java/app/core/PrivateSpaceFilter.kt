package app.core

/** Accepts a profile when the master flag is set, the matcher matches it or the bounds check allows it. */
class PrivateSpaceFilter(
    private val featureConfig: FeatureConfig,
    private val fallback: FallbackFontProvider,
    private val matcher: PrivateSpaceMatcher,
    private val windowBoundsCheck: WindowBoundsCheck,
) : FontPredicateFilter {

    suspend fun resolve(context: FontResolverContext): FilterDecision {
        // The master flag accepts before any other check runs.
        if (featureConfig.flags.masterFlag) return Accept
        // Requests for no fonts go to the fallback provider without reading the profile state.
        if (context.predicate is NoFontsRequested) return ProviderFallback(fallback)
        val profile = context.source.state.value
        val inPrivateSpace = matcher.matches(profile)
        val mainProfile = windowBoundsCheck.isAllowed(profile)
        return if (inPrivateSpace || mainProfile) Accept else Reject
    }
}
