package app.core;

import android.content.SharedPreferences;

/** Web search suggestions in the search: on once the user agreed to the privacy notice. */
public final class WebSuggestionsViewModel {
    public static final String KEY_ENABLED = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS";

    public final SharedPreferences preferences;

    public WebSuggestionsViewModel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void enableSuggestions() {
        preferences.edit().putBoolean(KEY_ENABLED, true).apply();
    }
}
