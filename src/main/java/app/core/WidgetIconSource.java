package app.core;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget provider: its icon is loaded with the context's density (ContextIconTask 12).
 */
public class WidgetIconSource extends IconSource {
    public static final Companion Companion = new Companion();

    public AppWidgetProviderInfo providerInfo;

    public static final class Companion {
    }
}
