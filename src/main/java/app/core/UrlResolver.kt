/*
 * Maps a raw string to a UrlTarget: null gives NoTarget, valid patterns parse as icons, and others
 * go through the repository.
 */
package app.core

class UrlResolver(
    private val repository: UrlRepository
) {

    suspend fun resolve(raw: String?): UrlTarget {
        if (raw == null) return NoTarget
        val trimmed = raw
        if (UrlPattern.isValid(trimmed)) {
            val intent = IconUrl.parseIcon(trimmed).getOrThrow()
            return intent
        }
        val result = repository.fetch(trimmed)
        return ResolvedUrl(raw, result?.url)
    }
}
