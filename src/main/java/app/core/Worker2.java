package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.os.Looper;
import android.widget.RemoteViews;

/**
 * The launcher's app widget view: shows a widget's RemoteViews. Updates may arrive on any thread;
 * the latest one is kept and applied on the UI thread ({@link DispatchTask} runs the steps).
 */
public class Worker2 extends AppWidgetHostView {
    private RemoteViews pending;

    public Worker2(Context context) {
        super(context);
    }

    /** Takes {@code remoteViews} as the widget's next content and has it applied on the UI thread. */
    public static void applyRemoteViews(Worker2 view, RemoteViews remoteViews) {
        synchronized (view) {
            view.pending = remoteViews;
        }
        dispatch(view);
    }

    /** Applies the pending update now when on the UI thread, else posts it there. */
    public static void dispatch(Worker2 view) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.process();
        } else {
            view.post(new DispatchTask(view, 0));
        }
    }

    /** Applies the latest pending RemoteViews, if any (UI thread). */
    public void process() {
        RemoteViews remoteViews;
        synchronized (this) {
            remoteViews = pending;
            pending = null;
        }
        if (remoteViews != null) {
            super.updateAppWidget(remoteViews);
        }
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        applyRemoteViews(this, remoteViews);
    }
}
