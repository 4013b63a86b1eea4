package dralalio.launcher.analytics;

import java.util.Map;

/**
 * An analytics event as the event validator checks it: its name and its parameters (name to
 * value, both strings).
 */
public final class FirebaseEventValidator$EventDto {
    /** The companion whose child serializer (the parameters' string-to-string map) DependencyProvider 7 gives. */
    public static final Companion Companion = new Companion();

    public final String name;
    public final Map<String, String> params;

    public FirebaseEventValidator$EventDto(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
