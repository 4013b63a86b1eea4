package app.core

import android.content.Context
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.os.Build

/** The debug dialogs of secret commands "messagehub" and "deeplinks". */
object DebugHubDialogs {
    /** The Message Hub (DispatchLambda 19): the notifications home's notification source holds now. */
    @JvmStatic
    fun messageHub(source: NotificationSource): DebugDialogContent {
        val feed = NotificationFeed()
        feed.flow.value = source.snapshot()
        return ToolDialogContent(19, MessageHubHost(NotificationCenter(feed)))
    }

    /**
     * The check of the launcher's verified app links: below Android 12 it can't be made
     * (SchemaMigration 12); no verification state (13); every domain verified (14); else each
     * domain with its state (KindAction 1).
     */
    @JvmStatic
    fun deepLinksCheck(context: Context): DebugDialogContent {
        val fill: Action = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            SchemaMigration(12)
        } else {
            val state = context.getSystemService(DomainVerificationManager::class.java)
                ?.getDomainVerificationUserState(context.packageName)
            when {
                state == null -> SchemaMigration(13)
                state.hostToStateMap.values.all { it == DomainVerificationUserState.DOMAIN_STATE_VERIFIED } -> SchemaMigration(14)
                else -> KindAction(1, LinkedHashMap<Any?, Any?>(state.hostToStateMap))
            }
        }
        return object : BuilderDialogContent() {
            override fun fill(builder: DialogBuilder) {
                fill.invoke(builder)
            }
        }
    }
}
