package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/**
 * Theme lookups, and the steps of date and time format builders: kotlinx-datetime's
 * {@link DateTimeFormatBuilder} and the launcher's {@link PatternBuilder}.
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
     * earlier ones are tinted in code.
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

    /** Appends the character c (kotlinx-datetime's char). */
    public static void appendChar(DateTimeFormatBuilder builder, char c) {
        KeyEscaper.addDelimiter(builder, c);
    }

    /** A part that is left out when all its fields are zero (kotlinx-datetime's optional). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void appendAction(DateTimeFormatBuilder builder, Action part) {
        DateTimeFormatBuilderKt.optional(builder, "", (Function1) part);
    }

    /**
     * A part written as literal when all its fields are zero, and parsed from either (kotlinx-datetime's
     * optional with ifZero).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void appendLiteral(DateTimeFormatBuilder builder, String literal, Action part) {
        DateTimeFormatBuilderKt.optional(builder, literal, (Function1) part);
    }

    /** A part formatted by primary and parsed by it or any of the alternatives (kotlinx-datetime's alternativeParsing). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void appendOneOf(DateTimeFormatBuilder builder, Action[] alternatives, Action primary) {
        DateTimeFormatBuilderKt.alternativeParsing(builder, (Function1[]) alternatives, (Function1) primary);
    }

    /** Appends the character c. */
    public static void appendChar(PatternBuilder builder, char c) {
        builder.appendPattern(String.valueOf(c));
    }

    /** A part shown as literal when its fields are all zero, and parsed from either. */
    public static void appendLiteral(PatternBuilder builder, String literal, Action part) {
        builder.elements.add(new PatternBuilder.Optional(literal, PatternBuilder.build(part)));
    }

    /** A part written by primary and read by it or by any of the alternatives. */
    public static void appendOneOf(PatternBuilder builder, Action[] alternatives, Action primary) {
        PatternBuilder[] others = new PatternBuilder[alternatives.length];
        for (int i = 0; i < alternatives.length; i++) {
            others[i] = PatternBuilder.build(alternatives[i]);
        }
        builder.elements.add(new PatternBuilder.OneOf(others, PatternBuilder.build(primary)));
    }

    /**
     * The activity's context themed for a wallpaper: its theme in light or dark (mode), with the
     * wallpaper's accent colour kept in the returned {@link ThemedContext}.
     */
    public static Context wrap(BaseLauncherActivity activity, int accent, ThemeMode mode) {
        android.content.res.Configuration configuration = new android.content.res.Configuration(activity.getResources().getConfiguration());
        int night = mode == ThemeMode.DARK ? android.content.res.Configuration.UI_MODE_NIGHT_YES : android.content.res.Configuration.UI_MODE_NIGHT_NO;
        configuration.uiMode = (configuration.uiMode & ~android.content.res.Configuration.UI_MODE_NIGHT_MASK) | night;
        Context themed = new android.view.ContextThemeWrapper(activity.createConfigurationContext(configuration), activity.getThemeResId());
        return new ThemedContext(themed, accent);
    }

    /** Whether the app runs as an instant app. */
    public static boolean isInstantApp(Context context) {
        return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }

    /**
     * Appends to the format being built a part written by primary and read by it or by any of
     * the alternatives ({@link #appendOneOf(DateTimeFormatBuilder, Action[], Action)}).
     */
    public static void register(LoaderBuilder builder, Action[] alternatives, Action primary) {
        ((ImageLoaderBuilder) builder).append(step -> {
            appendOneOf((DateTimeFormatBuilder) step, alternatives, primary);
            return kotlin.Unit.INSTANCE;
        });
    }
}
