package app.core;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A bottom sheet on screen, as its option and button callbacks receive it (together with the
 * clicked view): the context it is shown in and the cache its content keeps ({@link #cache}, a
 * {@link CacheHolder} where the sheet has one).
 */
public class ColorGridItem extends GridItem {
    /** How long a finished action's status stays before the sheet resets (delayCoroutine 0). */
    public static final long RESET_DELAY_MS = 2000L;
    /** How long the sheet waits before it is drawn again after a change (delayCoroutine 1). */
    public static final long REFRESH_DELAY_MS = 300L;

    public final Context context;
    /** The activity the sheet is shown over (null when its context is not one of the launcher's activities). */
    public final BaseLauncherActivity parent;
    public Object cache;
    /** Whether an action the sheet started has not finished yet. */
    public boolean pending;
    public final SheetStatus status = new SheetStatus();
    /** The settings the sheet shows and edits. */
    public final MutableStateFlow settings = StateFlowKt.MutableStateFlow(null);
    /** Counts the redraws asked for; the sheet's views follow it and bind {@link #settings} again. */
    public final MutableStateFlow revision = StateFlowKt.MutableStateFlow(0);

    public ColorGridItem(Context context) {
        super(context);
        this.context = context;
        this.parent = context instanceof BaseLauncherActivity ? (BaseLauncherActivity) context : null;
    }

    /** Shows {@code value} as the sheet's settings and has its views drawn again. */
    public void update(Object value) {
        settings.setValue(value);
        revision.setValue((Integer) revision.getValue() + 1);
    }

    /** Draws the sheet again with the settings it shows. */
    public void refresh() {
        update(settings.getValue());
    }
}
