package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The launcher's app widget host: it gives out the ids of the widgets added to home, and its
 * widget views are {@link Worker2}s, which apply the updates they get on the UI thread.
 */
public final class LauncherAppWidgetHost extends AppWidgetHost {
    /** The launcher's host id with the system's widget service. */
    public static final int HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context) {
        super(context, HOST_ID);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new Worker2(context);
    }
}
