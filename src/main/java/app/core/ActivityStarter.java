package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts screens and other apps from a screen without crashing when nothing can handle them. An
 * instance starts the intents it is launched with from its context.
 */
public final class ActivityStarter extends ResultLauncher {
    public final Context context;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActivityStarter(Context context) {
        this.context = context;
        this.contract = (ActivityResultContract) new ActivityResultContracts.StartActivityForResult();
    }

    /** Starts the intent (input) with the activity options (kind 1), if any. */
    @Override
    public void execute(Object input, TaggedDelegate options) {
        context.startActivity((Intent) input, options == null ? null : options.toBundle());
    }

    /**
     * Starts {@code intent} from {@code context}, growing out of {@code view} when there is one
     * ({@link ConsentSource#importTheme}).
     */
    public static void start(Intent intent, Context context, View view) {
        ConsentSource.importTheme(intent, context, view);
    }
}
