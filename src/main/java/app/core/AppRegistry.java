package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loaded launcher entries of every app, by package name.
 */
public final class AppRegistry {
    public final Map<String, LoadResult> apps = new LinkedHashMap<>();
    /** The label of each app, by package name. */
    public final Map<String, CharSequence> labels = new LinkedHashMap<>();

    /** Every app loaded, with its label (its package name while none is known). */
    public List<RegisteredApp> getApps() {
        List<RegisteredApp> result = new ArrayList<>();
        for (String packageName : apps.keySet()) {
            CharSequence label = labels.get(packageName);
            result.add(new RegisteredApp(label != null ? label : packageName, new RegisteredApp.Info(packageName)));
        }
        return result;
    }
}
