package app.core;

import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The app scope that also shows sheets: {@link #launch} fills a {@link DialogScope} with a
 * builder and shows it over the launcher's screen in front.
 */
public class WorkExecutor extends AppScope {
    /** Shows the sheet build fills in; nothing when no launcher screen is in front. */
    public void launch(Action build) {
        BaseLauncherActivity activity = ActivityTracker.instance.findActiveActivity();
        if (activity == null) {
            return;
        }
        DialogScope scope = new DialogScope(activity);
        build.invoke(scope);
        CoroutineScope screenScope = LifecycleOwnerKt.getLifecycleScope(activity);
        SheetDialogs.show(activity, scope, screenScope);
    }
}
