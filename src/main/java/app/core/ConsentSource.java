package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/**
 * Starts other screens and apps without crashing when nothing can handle them. An instance
 * ({@link ConsentHolder#consent}) is the shared cache of the slideshow images, by item.
 */
public class ConsentSource extends java.util.concurrent.ConcurrentHashMap<Object, Object> {
    /**
     * Starts {@code intent} from {@code context}. With a clicked {@code view} the new screen grows
     * out of it. When no app can handle the intent a short message says so.
     */
    public static void importTheme(Intent intent, Context context, View view) {
        Bundle options = null;
        if (view != null) {
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens {@code url} in the browser. */
    public static void openUrl(Context context, String url) {
        importTheme(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }
}
