package app.core

import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext

/**
 * What home adds for its debug tools and easter eggs: secret commands typed into search
 * ([SecretCommandInput]), the coin flip of home's button ([CoinFlipGesture]), the usage breaker's
 * survey tip ([UsageBreakerSurvey]), the wellbeing
 * surveys ([WellbeingSurveys]), the discovery survey's tip ([DiscoverySurveyTip]), the frozen-window watchdog (started once home has drawn) and
 * the debug screenshot button, which the debug flag (secret command "debugflag") shows and hides
 * ([ScreenshotListener]).
 */
class HomeDebugTools(private val activity: HomeActivity) : DebugFlagListener, DefaultLifecycleObserver {
    private val koin = GlobalContext.get()
    private val debugFlags = koin.get<DebugFlagHolder>(DebugFlagHolder::class)
    val watchdog = FrozenWindowWatchdog(activity, koin.get(RemoteConfigReader::class),
        object : WatchdogTaskRunner {}, object : WatchdogDependency {})

    init {
        SecretCommandInput(activity)
        CoinFlipGesture(activity, activity.preferences)
        UsageBreakerSurvey(activity, activity.preferences)
        WellbeingSurveys(activity, activity.preferences)
        DiscoverySurveyTip(activity, activity.preferences)
        val root = activity.contentRoot
        root.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                // A draw listener cannot be removed while it is called.
                root.post {
                    root.viewTreeObserver.removeOnDrawListener(this)
                    if (!watchdog.hasDrawn) {
                        watchdog.onDrawn()
                        watchdog.run()
                    }
                }
            }
        })
        debugFlags.listeners.add(this)
        if (debugFlags.enabled) onChanged()
        activity.lifecycle.addObserver(this)
    }

    /** The debug flag changed: shows the screenshot button, or hides it when it is shown. */
    override fun onChanged() {
        ScreenshotListener(activity, koin.get(PermissionChecker::class), koin.get(ErrorReporter::class))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        debugFlags.listeners.remove(this)
    }
}
