/*
 * Checks UrlResolver's three outcomes against a stub UrlRepository that records every string it is
 * asked for and knows only "known name".
 */
package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlResolverTest {

    /** A web URL is parsed directly; any other string goes to the repository; null gives no target. */
    @Test
    fun resolvesUrlsAndRepositoryEntries() = runBlocking {
        val asked = mutableListOf<String>()
        val resolver = UrlResolver(object : UrlRepository {
            override suspend fun fetch(raw: String): FetchedUrl? {
                asked += raw
                // Any other string gets null, which the resolver turns into a ResolvedUrl with no
                // URL.
                return if (raw == "known name") FetchedUrl("https://example.com/icon.png") else null
            }
        })

        assertEquals(NoTarget, resolver.resolve(null))
        assertEquals(IconUrl(java.net.URI("https://example.com/a.png")), resolver.resolve("https://example.com/a.png"))
        assertEquals(ResolvedUrl("known name", "https://example.com/icon.png"), resolver.resolve("known name"))
        assertEquals(ResolvedUrl("other", null), resolver.resolve("other"))
        // The web URL and null are absent, so neither was sent to the repository.
        assertEquals(listOf("known name", "other"), asked)
    }
}
