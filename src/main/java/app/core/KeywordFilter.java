package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Text emphasis for dialog content. */
public final class KeywordFilter {
    private KeywordFilter() {
    }

    /** The text set in bold, keeping any spans it already has. */
    public static CharSequence highlight(CharSequence text) {
        SpannableString highlighted = new SpannableString(text);
        highlighted.setSpan(new StyleSpan(Typeface.BOLD), 0, highlighted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlighted;
    }

    /**
     * value unless it is a failed kotlin.Result (Result.getOrNull for Java callers, which see a
     * Result as its raw value).
     */
    public static Object valueOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? null : value;
    }

    /** Compose's LaunchedEffect(key): block runs in a coroutine, restarted when key changes. Added by ext. */
    public static void handleEffect(CoroutineFunction block, GroupComposer composer, Object key) {
        composer.launchedEffect(new Object[] {key}, block);
    }

    /** Compose's LaunchedEffect(key1, key2). Added by ext. */
    public static void sideEffectWith(Object key1, Object key2, CoroutineFunction block, GroupComposer composer) {
        composer.launchedEffect(new Object[] {key1, key2}, block);
    }

    /**
     * Compose's DisposableEffect(key): effect runs (with no scope) once the composition is applied
     * and returns the Function0 to run when key changes. Added by ext.
     */
    public static void disposeEffect(Object key, Action effect, GroupComposer composer) {
        boolean keyChanged = composer.changed(key);
        Object previous = composer.rememberedValue();
        if (keyChanged || previous == Composers.EMPTY) {
            Object[] onDispose = new Object[1];
            composer.updateRememberedValue(onDispose);
            composer.recordSideEffect(() -> {
                if (previous instanceof Object[] && ((Object[]) previous)[0] instanceof kotlin.jvm.functions.Function0) {
                    ((kotlin.jvm.functions.Function0) ((Object[]) previous)[0]).invoke();
                }
                onDispose[0] = effect.invoke(null);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** The two coroutine contexts joined, second's elements replacing first's of the same key. */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext first,
            kotlin.coroutines.CoroutineContext second) {
        return first.plus(second);
    }

    /** The ids read into list, as a set (first occurrence order kept). */
    public static java.util.Set<Integer> filter(StringList list) {
        java.util.LinkedHashSet<Integer> ids = new java.util.LinkedHashSet<>();
        for (int i = 0; i < list.getSize(); i++) {
            ids.add(list.get(i));
        }
        return ids;
    }
}
