package app.core

import android.app.AlertDialog
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dralalio.launcher.R
import dralalio.launcher.backend.analytics.AnalyticsDataApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.core.context.GlobalContext

/**
 * The Advanced settings' "Request my analytics data" entry: the request dialog (ActionDispatcher3
 * 11) sends the request for this app instance while it shows its progress (LoadTask 7); a request
 * that failed is then shown under the dialog's title by the error reporter ([ErrorCallback]).
 */
class AnalyticsDataRequest(private val screen: ScreenBase) : PrefClickListener {
    override fun onPreferenceClick(pref: ClickablePref?, value: Any?): Boolean {
        screen.request.launch { request(screen.context) }
        return true
    }

    private suspend fun request(context: Context) {
        val koin = GlobalContext.get()
        val viewModel = DataRequestViewModel(AnalyticsDataApi(), FirebaseAnalytics.getInstance(context).appInstanceId.await())
        koin.get<DialogManager>().showAndAwait(object : DebugDialogContent() {
            override fun present(context: Context, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog {
                val dialog = AlertDialogBuilder(DialogHost(), context, AnimationFactory())
                ActionDispatcher3(11, viewModel).invoke(dialog)
                return DialogPresenter.show(context, dialog, scope, onResult)
            }
        })
        val failure = viewModel.outcome.value as? Exception ?: return
        (koin.get<ErrorReporter>() as ErrorCallback).report(context.getString(R.string.analytics_request_data), failure)
    }
}
