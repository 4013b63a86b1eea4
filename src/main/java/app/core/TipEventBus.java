package app.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Links each version event to the tip providers that make its home-screen tip.
 */
public final class TipEventBus {
    public final Map<VersionEvent, List<TipProvider>> providers = new EnumMap<>(VersionEvent.class);

    /** Adds provider to the ones asked for event's tip. */
    public synchronized void subscribe(VersionEvent event, TipProvider provider) {
        List<TipProvider> list = providers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            providers.put(event, list);
        }
        list.add(provider);
    }

    /** The same as {@link #subscribe}. */
    public void addListener(VersionEvent event, TipProvider provider) {
        subscribe(event, provider);
    }
}
