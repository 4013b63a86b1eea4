package app.core

/** The provider a filter hands requests to that it does not decide itself ([ProviderFallback]). */
interface FallbackFontProvider
