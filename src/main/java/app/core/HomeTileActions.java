package app.core;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.util.Log;

/**
 * What a tap on a home tile opens: the clock (target 1) opens the alarms of the clock app, the
 * info lines (target 0) the calendar at today.
 */
public final class HomeTileActions implements TileListener {
    private static final String TAG = "HomeTileActions";

    @Override
    public void onTileClick(BaseTile tile, int target) {
        Intent intent;
        if (target == 1) {
            intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        } else {
            Uri.Builder uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
            ContentUris.appendId(uri, System.currentTimeMillis());
            intent = new Intent(Intent.ACTION_VIEW).setData(uri.build());
        }
        Context context = tile.context;
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing opens " + intent.getAction(), e);
        }
    }

    /** A long press on the info lines opens the calendar filter ({@link CalendarFilter}); one on the clock is left to the tile. */
    @Override
    public boolean onTileLongClick(BaseTile tile, int target) {
        if (target != 0) {
            return false;
        }
        CalendarFilter.INSTANCE.open((androidx.activity.ComponentActivity) tile.context);
        return true;
    }
}
