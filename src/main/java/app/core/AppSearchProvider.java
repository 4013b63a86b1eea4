package app.core;

import android.content.Context;
import android.os.UserHandle;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launcher's app search provider, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context: the search index of the apps the drawer lists
 * (each app by its activity and user, under its search keywords as search normalizes them) and the search of
 * typed text in it (SuspendingTask 8). It is the {@link SearchRepository} the search screen asks.
 */
public final class AppSearchProvider implements SearchRepository {
    public final Context context;
    public final SearchIndex index;
    /** The apps by their labels, for the search of text written in another script (CoroutineTask 6). */
    public final AppSearchIndex latin = new AppSearchIndex(new Transliterator());
    private final QueryNormalizerImpl normalizer = new QueryNormalizerImpl();
    private final Map<String, AppEntry> apps = new ConcurrentHashMap<>();
    private final KeywordCollector collector;
    private final ProfileHost profiles;

    public AppSearchProvider(Context context) {
        this.context = context;
        this.index = new SearchIndex(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        this.collector = new KeywordCollector(context, new LabelProvider(context));
        this.profiles = new ProfileHost(context);
    }

    /** Indexes these apps in place of the ones indexed before. */
    public void index(List<AppEntry> entries) {
        apps.clear();
        index.byKey.clear();
        List<SearchEntry> labels = new ArrayList<>();
        for (AppEntry app : entries) {
            String key = keyOf(app);
            String label = String.valueOf(app.label);
            apps.put(key, app);
            // The app is found by each of its search keywords (its labels and its package's words).
            String keywords = String.join(" ", collector.keywordsOf(new AppIconItem(new ComponentKey(app.iconKey, profiles.getUserSerial(app.itemUser)), label, null, 0)));
            index.byKey.put(key, new NamedEntry(label, key, new EntryLabel(normalizer.normalize(keywords, false))));
            labels.add(new KeyedEntry(label, key));
        }
        latin.entries.setValue(labels);
    }

    /** The app a search entry stands for, or null when it is not indexed now. */
    public AppEntry appOf(NamedEntry entry) {
        return entry.key == null ? null : apps.get(entry.key);
    }

    /**
     * The search of text in the index, as a suspend lambda that gives a {@link SearchResult}: best
     * matches first; a longer query narrows the fuzzy result of the query before (previous).
     */
    public SuspendingTask search(String text, SearchResult previous) {
        return new SuspendingTask(new CapturedArgs(normalizer, text, index, previous), null, 8);
    }

    /**
     * The search of text as written in Latin letters (CoroutineTask 6: ICU's transliteration, each
     * app's label scored), as a flow of its one list of {@link SearchMatch}es, best first.
     */
    public Flow<Object> searchTransliterated(String text) {
        return FlowKt.flow(new CoroutineTask(text, latin, null));
    }

    /** The search entry of the app a transliterated search matched, or null when it is not indexed now. */
    public NamedEntry entryOf(SearchMatch match) {
        return index.byKey.get(((KeyedEntry) match.entry).key);
    }

    /** An app's label as the transliterated search looks through it, with the app's key. */
    private static final class KeyedEntry extends SearchEntry {
        final String key;

        KeyedEntry(String label, String key) {
            super(label);
            this.key = key;
        }
    }

    private static String keyOf(AppEntry app) {
        UserHandle user = app.itemUser;
        return app.iconKey.flattenToString() + "#" + user.hashCode();
    }
}
