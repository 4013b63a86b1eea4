package app.core;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Starting coroutines and reading the device configuration. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The same as {@link CoroutineLauncher#launch}. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }

    /** A copy of the context's configuration now (locale, night mode, font scale, ...). */
    public static Configuration snapshotOf(Context context) {
        return new Configuration(context.getResources().getConfiguration());
    }
}
