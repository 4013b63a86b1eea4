package app.core;

import dralalio.launcher.R;

/** The web search engines the user can pick, by id. */
public final class SearchEngines {
    public static final SearchEngines INSTANCE = new SearchEngines();

    public final EntryList<SearchEngine> entries = new EntryList<>(
            new SearchEngine(0, R.string.search_engine_google, R.drawable.ic_ip_act_search, 0xFF4285F4, "https://www.google.com/search?q=%s"),
            new SearchEngine(1, R.string.search_engine_duckduckgo, R.drawable.ic_ip_act_search, 0xFFDE5833, "https://duckduckgo.com/?q=%s"),
            new SearchEngine(2, R.string.search_engine_bing, R.drawable.ic_ip_act_search, 0xFF008373, "https://www.bing.com/search?q=%s"),
            new SearchEngine(3, R.string.search_engine_ecosia, R.drawable.ic_ip_act_search, 0xFF36ACB8, "https://www.ecosia.org/search?q=%s"));

    private SearchEngines() {
    }
}
