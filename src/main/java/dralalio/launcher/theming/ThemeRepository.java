package dralalio.launcher.theming;

import android.content.Context;

import app.core.AppVersionInfo;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's theme repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ThemeRepository {
    public final Context context;

    /**
     * The newer app version a theme file asked for, once an import failed on it; null until
     * then. The update offer reads it.
     */
    public final MutableStateFlow<AppVersionInfo> newerAppVersion = StateFlowKt.MutableStateFlow(null);

    public ThemeRepository(Context context) {
        this.context = context;
    }
}
