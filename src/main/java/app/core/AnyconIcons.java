package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The Anycons icons known to the launcher, by the id (package) of the app each is drawn for. */
public final class AnyconIcons {
    public static final Map<String, Object> byAppId = new ConcurrentHashMap<>();

    private AnyconIcons() {
    }
}
