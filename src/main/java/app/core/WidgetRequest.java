package app.core;

import android.appwidget.AppWidgetProviderInfo;

/** A widget stack's request to add widgets; {@link #insert} builds the row of one widget. */
public final class WidgetRequest {
    public final Object stackId;
    public final String stackName;
    public final Object scope;
    public final Object source;
    public final Object settings;

    public WidgetRequest(Object stackId, String stackName, Object scope, Object source, Object settings) {
        this.stackId = stackId;
        this.stackName = stackName;
        this.scope = scope;
        this.source = source;
        this.settings = settings;
    }

    /** The row for a widget of info's provider at rank in the stack, with the given widget flags. */
    public WidgetRow insert(AppWidgetProviderInfo info, int rank, int flags) {
        return new WidgetRow(stackId, info.provider.flattenToString(), info.getProfile(), rank, flags);
    }
}
