package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** The web search suggestions' settings: the engine picked (its id), among {@link #engineList}. */
public final class WebSuggestionSettings {
    /** The delegated property the picked engine is stored through. */
    public static final KProperty[] $$delegatedProperties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(WebSuggestionSettings.class, "selectedEngine",
                "getSelectedEngine()I", 0))
    };

    /** Where the engine's id is kept, the key the search's suggestions follow (none: they are off). */
    public static final String KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE";

    public final PreferenceProperty selectedEnginePref;
    public final SearchEngines engineList = SearchEngines.INSTANCE;

    public WebSuggestionSettings(SharedPreferences preferences) {
        this.selectedEnginePref = new PreferenceProperty(preferences, KEY, 0);
    }
}
