package app.core;

import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/** Exports the launcher's configuration (its preferences). */
public final class ConfigExporter {
    public final SharedPreferences preferences;

    public ConfigExporter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The preferences whose keys start with the request's prefix, sorted by key. */
    public static Serializable export(ConfigExporter exporter, ExportRequest request) {
        TreeMap<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, ?> entry : exporter.preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(request.prefix)) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        return values;
    }
}
