package app.core

/** The answer of a [FontPredicateFilter]: accept, reject or hand the request to a fallback provider. */
sealed interface FilterDecision

object Accept : FilterDecision

object Reject : FilterDecision

/** The request goes to [fallback] instead. */
data class ProviderFallback(val fallback: FallbackFontProvider) : FilterDecision
