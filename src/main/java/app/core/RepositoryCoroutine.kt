package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work of the search suggestions repository, by kind; 1 (the one kind) pauses the suggestions
 * after a server error ([SearchSuggestionsRepository.pauseAfterError]).
 */
class RepositoryCoroutine(
    private val repository: SearchSuggestionsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.pauseAfterError()
    }
}
