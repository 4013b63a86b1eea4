/*
 * Runs the upload of the user's custom icon selections as background work once the launcher is set
 * up. Its dependencies are lazily resolved fields: some come from the Koin graph, others are built
 * on first read. The worker itself is handed to CustomIconSelectionUploader.
 */
package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.WorkerParameters
import app.core.AnalyticsConsentContract
import app.core.AppJson
import app.core.BackendApiClient
import app.core.BackendSessions
import app.core.BackendTokens
import app.core.CategorizationConsent
import app.core.ComponentMapper
import app.core.CustomIconSelectionStore
import app.core.CustomIconSelectionUploader
import app.core.IconPackRepository
import app.core.InjectedValue
import app.core.LauncherSettings
import app.core.RemoteConfigReader
import dralalio.launcher.core.LauncherWorker
import dralalio.launcher.savesystem.Database
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Uploads the custom icons the user picked while the icon assistant is on
 * ([CustomIconSelectionUploader]), with what that needs from the dependency graph.
 */
class CustomIconUploadWorker(context: Context, params: WorkerParameters) :
    LauncherWorker(context, params), KoinComponent {
    /**
     * Koin's inject defers each lookup until the value is first read, so building the worker does
     * not touch the graph.
     */
    val settingsLazy = InjectedValue(inject<LauncherSettings>())
    val analyticsConsent = InjectedValue(inject<AnalyticsConsentContract>())
    val remoteConfig = InjectedValue(inject<RemoteConfigReader>())
    val permissions = InjectedValue(inject<CategorizationConsent>())
    val databaseLazy = InjectedValue(lazy { CustomIconSelectionStore(applicationContext) })
    val endpointLazy = InjectedValue(lazy { IconPackRepository(applicationContext) })
    /**
     * Database is fetched from the graph only when the mapper is first needed.
     */
    val matchingLazy = InjectedValue(lazy { ComponentMapper(get<Database>()) })
    val serializerLazy = InjectedValue(lazy { AppJson.DEFAULT })
    val instanceLazy = InjectedValue(lazy { BackendSessions() })
    val tokenLazy = InjectedValue(lazy { BackendTokens() })
    val apiClient = InjectedValue(lazy { BackendApiClient() })

    /**
     * The uploader's result becomes the work's Result; LauncherWorker has already run the launcher
     * setup.
     */
    override suspend fun work(): Result = CustomIconSelectionUploader(this).upload()
}
