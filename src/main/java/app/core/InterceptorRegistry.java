package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

/**
 * Theme lookups.
 */
public final class InterceptorRegistry {
    private InterceptorRegistry() {
    }

    /**
     * The colour the context's theme gives attr, or 0 when the theme does not set it. value is
     * reused for the lookup when given; defaults is the Kotlin default-argument mask of the call.
     */
    public static int getThemeColor(Context context, int attr, TypedValue value, int defaults) {
        TypedValue out = value != null ? value : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, out, true)) {
            return 0;
        }
        return out.resourceId != 0 ? context.getColor(out.resourceId) : out.data;
    }

    /**
     * Whether drawables can take their tint from theme attributes themselves (Android 7+);
     * earlier ones are tinted in code. Added by helper fsc.
     */
    public static boolean supportsNativeTint(Context context) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    }

    /** Whether the context is in night (dark) mode. */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A composable lambda remembered in the composer's slot under key: the same object on every
     * composition, always running the latest block (Compose's rememberComposableLambda). Added by
     * helper onb2.
     */
    public static CoroutineFunction rememberLambda(int key, Object block, GroupComposer composer) {
        Object remembered = composer.rememberedValue();
        RememberedLambda lambda;
        if (remembered instanceof RememberedLambda) {
            lambda = (RememberedLambda) remembered;
        } else {
            lambda = new RememberedLambda(key);
            composer.updateRememberedValue(lambda);
        }
        lambda.block = (kotlin.jvm.functions.Function2) block;
        return lambda;
    }

    /** The remembered holder of {@link #rememberLambda}. */
    public static final class RememberedLambda implements CoroutineFunction {
        public final int key;
        public kotlin.jvm.functions.Function2 block;

        RememberedLambda(int key) {
            this.key = key;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return block.invoke(composer, changed);
        }
    }

    /** Whether the app runs as an instant app. */
    public static boolean isInstantApp(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }

    /** The actions every image loader gets ({@link ImageLoaderConfigurator#addExtras}). */
    public static final java.util.List<Action> sharedActions = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Registers the actions and then the last one with the loader's builder, in that order. */
    public static void register(LoaderBuilder builder, Action[] actions, Action last) {
        ImageLoaderBuilder loader = (ImageLoaderBuilder) builder;
        java.util.Collections.addAll(loader.actions, actions);
        loader.actions.add(last);
    }
}
