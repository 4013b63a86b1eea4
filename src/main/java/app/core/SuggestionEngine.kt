package app.core

import android.content.Context
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Fetches the web suggestions of a query from the launcher's backend and parses them. A backend
 * that can't be reached fails the flow with a [ServerConnectionException] (its cause the
 * IOException of the request).
 */
class SuggestionEngine(context: Context) {
    private val requestFactory = SuggestionRequestFactory(context)
    private val responseParser = SuggestionResponseParser(context)

    fun suggestions(query: String, locale: String): Flow<Suggestion> = flow {
        val reply = withContext(Dispatchers.IO) {
            try {
                ApiClient.execute(null, requestFactory.create(query, locale), Labels(17))
            } catch (e: IOException) {
                throw e as? ServerConnectionException ?: ServerUnreachableException().apply { initCause(e) }
            }
        }
        for (suggestion in responseParser.parse(reply as String)) {
            emit(suggestion)
        }
    }
}
