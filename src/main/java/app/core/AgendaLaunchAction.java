/*
 * Opens the calendar app at the current moment when the button is pressed. It builds a view intent
 * for the calendar provider's time path, with the current epoch millis appended, and starts it as
 * a new task from the query factory's context.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import kotlin.Unit;

/**
 * The "Okay" button of the agenda tip dialog (kind 0): opens the calendar app at today, as a tap
 * on the date does.
 */
public final class AgendaLaunchAction implements ButtonClickListener {
    public final EventQueryFactory queryFactory;
    public final CalendarSettings settings;
    public final Object continuation;
    public final int kind;

    public AgendaLaunchAction(EventQueryFactory queryFactory, CalendarSettings settings, Object continuation, int kind) {
        this.queryFactory = queryFactory;
        this.settings = settings;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // The context comes from the query factory, not from the dialog or view arguments, which
        // are ignored.
        Context context = queryFactory.context;
        Uri.Builder uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        // appendId adds the millis as the last path segment, after "time".
        ContentUris.appendId(uri, System.currentTimeMillis());
        // The new-task flag lets the start work even when the context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AgendaLaunchAction", "No calendar app", e);
        }
        return Unit.INSTANCE;
    }
}
