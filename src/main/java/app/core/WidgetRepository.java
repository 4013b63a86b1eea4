package app.core;

import android.content.Context;

/**
 * The launcher's widget repository, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class WidgetRepository {
    public final Context context;

    public WidgetRepository(Context context) {
        this.context = context;
    }

    /** Where the Widget table is written and read for callers on the main thread (Room refuses that thread). */
    private static final java.util.concurrent.Executor IO = java.util.concurrent.Executors.newSingleThreadExecutor();

    private dralalio.launcher.savesystem.Database database() {
        return (dralalio.launcher.savesystem.Database) ScopeProvider.getScope(this)
                .get(ServiceLocator.keyOf(dralalio.launcher.savesystem.Database.class), null, null);
    }

    /** The widgets on home, from the Widget table. */
    @SuppressWarnings("unchecked")
    public java.util.List<WidgetEntry> getAll() {
        return (java.util.List<WidgetEntry>) FlowDispatch.execute(database(), true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("SELECT id, widget_id, flags, width, height FROM Widget");
            try {
                java.util.List<WidgetEntry> widgets = new java.util.ArrayList<>();
                while (statement.step()) {
                    widgets.add(new WidgetEntry(statement.getLong(0), (int) statement.getLong(1), (int) statement.getLong(2),
                            (int) statement.getLong(3), (int) statement.getLong(4)));
                }
                return widgets;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Stores widget's options and width, and its height when given (null keeps it), in the Widget
     * table off the main thread. mask is the callers' defaults mask.
     */
    public void update(WidgetEntry widget, int options, int width, Integer height, int mask) {
        int newHeight = height != null ? height : widget.getHeight();
        IO.execute(() -> FlowDispatch.execute(database(), false, true, connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("UPDATE Widget SET flags = ?, width = ?, height = ? WHERE id = ?");
            try {
                statement.bindLong(1, options);
                statement.bindLong(2, width);
                statement.bindLong(3, newHeight);
                statement.bindLong(4, widget.getId());
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        }));
        widget.setOptions(options);
        widget.setWidth(width);
        widget.setHeight(newHeight);
    }

    /** Runs updater on each of widgets. */
    public void updateAll(java.util.List<WidgetEntry> widgets, WidgetHeightUpdater updater) {
        for (WidgetEntry widget : widgets) {
            updater.update(widget);
        }
    }

    /** Asks the provider of every widget on home to update it; the widgets are read off the main thread. */
    public void rebindAll() {
        IO.execute(this::rebind);
    }

    private void rebind() {
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(context);
        for (WidgetEntry widget : getAll()) {
            android.appwidget.AppWidgetProviderInfo info = manager.getAppWidgetInfo(widget.getAppWidgetId());
            if (info != null) {
                android.content.Intent update = new android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widget.getAppWidgetId()});
                context.sendBroadcast(update);
            }
        }
    }
}
