/*
 * Uploads recent custom icon selections to the backend as a JSON list, then deletes the uploaded
 * rows from the local database. The uploader reads everything through the worker's lazies. It
 * checks four gates and reads a six-hour time window. It loads matching rows from the DAO and maps
 * each component id to a package and activity. It POSTs the list with the current session's URL
 * and a fresh token. The returned ListenableWorker.Result tells the work scheduler whether to
 * retry, stop, or count the run as done.
 */
package app.core

import androidx.work.ListenableWorker
import dralalio.launcher.backend.categorization.model.CustomIconInfo
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.builtins.ListSerializer
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

class CustomIconSelectionUploader(private val worker: CustomIconUploadWorker) {
    suspend fun upload(): ListenableWorker.Result {
        val settings = worker.settingsLazy.value
        // Each of these four gates returns retry rather than failure, so the work is kept and
        // tried again later once the setting, consent, remote flag or permission allows it.
        if (!settings.isFeatureEnabled) {
            return ListenableWorker.Result.retry()
        }
        if (!worker.analyticsConsent.getValue().isAnalyticsCollectionEnabled) {
            return ListenableWorker.Result.retry()
        }
        if (worker.remoteConfig.getValue().getBoolean("allow_custom_icon_upload") != true) {
            return ListenableWorker.Result.retry()
        }
        val isEnabled = worker.permissions.getValue().sharedPreferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)
        if (!isEnabled) {
            return ListenableWorker.Result.retry()
        }
        val dao = worker.databaseLazy.getValue().getDao()
        val currentTime = System.currentTimeMillis()
        // With no stored date the default Long.MAX_VALUE makes the window check below always
        // succeed without uploading.
        val l = settings.sharedPreferences.getLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", Long.MAX_VALUE)
        // Rows must be at least six hours old, for example at 12:00 newerThan is 06:00, so only
        // selections stored between the enable date and 06:00 are read.
        val newerThan = currentTime - 360.minutes.toLong(DurationUnit.MILLISECONDS)
        if (newerThan <= l) {
            return ListenableWorker.Result.success()
        }
        val selectionUrl = worker.endpointLazy.getValue().selectionUrl
        // A null selection URL is passed to the query as an empty string.
        val uploadUrl = if (selectionUrl != null) selectionUrl else ""
        val selections = dao.getSelections(l, newerThan, uploadUrl)
        if (selections.isEmpty()) {
            return ListenableWorker.Result.success()
        }
        val componentMapper = worker.matchingLazy.getValue()
        // Selections whose component has no mapping are left out of the body, yet the loop at the
        // end still deletes them after a successful post.
        val bodyData = selections.mapNotNull { icon ->
            componentMapper.findMapping(icon.componentId, false)?.let {
                CustomIconInfo(icon.index, it.packageName, it.activity.className, icon.uri, icon.title, icon.subtitle, icon.tag)
            }
        }
        val urlBuilder = UrlBuilder()
        applyApiBaseUrl(urlBuilder, false)
        urlBuilder.addPathSegments("custom-icon-selections")
        val url = urlBuilder.build()
        val jsonString = worker.serializerLazy.getValue().encode(ListSerializer(CustomIconInfo.serializer()), bodyData)
        val body = jsonString.toRequestBody(JsonMedia.type)
        val instance = worker.instanceLazy.getValue().currentSession()
        // Without a session there is nothing to authenticate against, so the work fails instead of
        // retrying.
        if (instance == null) {
            return ListenableWorker.Result.failure()
        }
        val instanceUrl = instance.url
        val currentToken = worker.tokenLazy.getValue().nextToken()
        val apiAccess = ApiAccess(currentToken = currentToken, instanceUrl = instanceUrl)
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        applyApiAccess(requestBuilder, apiAccess)
        requestBuilder.method("POST", body)
        val request = ApiRequest(requestBuilder)
        try {
            // An unreachable server ends the work for good, a connection error asks for a retry,
            // and other exceptions propagate out of upload.
            worker.apiClient.getValue().execute(request, Singular(2))
        } catch (e: ServerUnreachableException) {
            return ListenableWorker.Result.failure()
        } catch (e: ServerConnectionException) {
            return ListenableWorker.Result.retry()
        }
        // Rows are deleted only after execute returns, so a failed or retried run uploads the same
        // rows again.
        for (selection in selections) {
            dao.deleteEntity(selection.id)
        }
        return ListenableWorker.Result.success()
    }
}
