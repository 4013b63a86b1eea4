/*
 * Builds PrivateSpaceFilter with the master flag on or off and checks one resolve result per case,
 * changing the profile through a MutableStateFlow between calls.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivateSpaceFilterTest {

    /** The master flag accepts; no-fonts requests fall back; otherwise only the private space or main profile pass. */
    @Test
    fun decidesByFlagPredicateAndProfile() = runBlocking {
        val fallback = object : FallbackFontProvider {}
        // The state starts as WORK, neither private space nor primary, so a font request is
        // rejected until the value changes.
        val state = MutableStateFlow<UserType?>(UserType.WORK)
        val source = ProfileStateSource(state)
        // Each call builds a fresh filter, so no result depends on an earlier resolve.
        fun filter(master: Boolean) = PrivateSpaceFilter(
            FeatureConfig(FeatureConfig.Flags(master)), fallback, PrivateSpaceMatcher(), WindowBoundsCheck())

        assertEquals(Accept, filter(true).resolve(FontResolverContext(NoFontsRequested, source)))
        // With the flag off, NoFontsRequested gets the fallback provider wrapped in
        // ProviderFallback, not a plain Accept.
        assertEquals(ProviderFallback(fallback), filter(false).resolve(FontResolverContext(NoFontsRequested, source)))
        assertEquals(Reject, filter(false).resolve(FontResolverContext("serif", source)))
        state.value = UserType.PRIVATE_SPACE
        assertEquals(Accept, filter(false).resolve(FontResolverContext("serif", source)))
        state.value = UserType.PRIMARY
        assertEquals(Accept, filter(false).resolve(FontResolverContext("serif", source)))
    }
}
