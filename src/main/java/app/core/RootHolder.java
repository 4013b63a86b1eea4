package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The root an {@link Instance} loads its configuration through.
 */
public final class RootHolder {
    public final LoadConfig config;
    /** The preferences the most-used tutorial flag is kept in; null for a root of a LoadConfig. */
    public final SharedPreferences prefs;
    /** Whether the most-used tutorial is still to be shown (DispatchLambda 6 clears it for good). */
    public boolean tutorialPending;
    /** Whether hearing aids are in use for media (the Features screen's hearing aids switch). */
    public final HearingAids hearingAids = new HearingAids();
    /** The home screen list's items, when this is the home list's root. */
    public java.util.List items = java.util.Collections.emptyList();
    /** Gives an item's key (a Function1), by which items are found in {@link #items}; null: by equality. */
    public Object itemKey;
    /** Redraws the list's rows; null while the list is not shown. */
    public CardAnimator animator;

    /** Whether the list is shown, so its rows can be redrawn and swiped away. */
    public boolean isDismissible() {
        return animator != null;
    }

    public RootHolder(LoadConfig config) {
        this.config = config;
        this.prefs = null;
    }

    public RootHolder(SharedPreferences prefs) {
        this.config = null;
        this.prefs = prefs;
        this.tutorialPending = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }

    /** The users whose profile changed last (BackgroundTask 22), copied at the change. */
    public final ArrayList<Object> changedUsers = new ArrayList<>();
    /** The keys of those users' pinned shortcuts, whose views show the change. */
    public final ArrayList<ItemKey> changedItems = new ArrayList<>();

    /** Takes in the users whose profile changed and the keys of their pinned shortcuts. */
    public void applyItems(List<?> users, List<ItemKey> keys) {
        changedUsers.clear();
        changedUsers.addAll(users);
        changedItems.clear();
        changedItems.addAll(keys);
    }
}
