package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Options for starting an activity from a view: it grows out of the view. */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    public static Bundle makeBundle(View view, Context context) {
        return ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
