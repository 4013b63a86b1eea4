package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remembers the items the user used lately, by group, in preferences: each group is a set of item
 * ids under the group's key; {@link #COUNT_KEY} counts the ids kept in all groups and
 * {@link #LAST_KEY} holds the id used last.
 */
public class UsageTracker {
    public static final PreferenceKey LAST_KEY = new PreferenceKey("usage_last_item");
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("usage_item_count");

    /** The key of the group that holds itemId, or null when none does. */
    public PreferenceKey lookup(ContinuationResult preferences, String itemId) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) preferences.asMap()).entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(itemId)) {
                return (PreferenceKey) entry.getKey();
            }
        }
        return null;
    }

    /** Takes itemId out of the group that holds it (the group's set is replaced by a copy). */
    @SuppressWarnings("unchecked")
    public void remove(ContinuationResult preferences, String itemId) {
        PreferenceKey group = lookup(preferences, itemId);
        if (group != null) {
            Set<Object> ids = new HashSet<>((Collection<Object>) preferences.get(group));
            ids.remove(itemId);
            preferences.put(group, ids);
        }
    }
}
