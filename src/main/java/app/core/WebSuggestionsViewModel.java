package app.core;

import android.content.SharedPreferences;

/**
 * Web search suggestions in the search: on once the user agreed to the privacy notice, with the
 * engine picked ({@link WebSuggestionSettings}, the first one until one is picked).
 */
public final class WebSuggestionsViewModel {
    public final SharedPreferences preferences;

    public WebSuggestionsViewModel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void enableSuggestions() {
        PreferenceProperty engine = new WebSuggestionSettings(preferences).selectedEnginePref;
        engine.set(engine.get());
    }
}
