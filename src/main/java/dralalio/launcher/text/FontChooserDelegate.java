package dralalio.launcher.text;

import android.content.Context;

/**
 * The launcher's font chooser delegate, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class FontChooserDelegate {
    public final Context context;

    public FontChooserDelegate(Context context) {
        this.context = context;
    }

    /** The scope the chooser's work runs in (on the main thread). */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * What the chooser is open for: the values it was handed (the theme being edited and its
     * palette); null while it is closed.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object[]> request = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** Opens the chooser for the values. */
    public void open(Object[] values) {
        request.setValue(values);
    }
}
