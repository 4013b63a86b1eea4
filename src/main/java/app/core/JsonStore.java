package app.core;

import android.content.SharedPreferences;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Values kept as JSON text in preferences, each under its key. */
public final class JsonStore {
    public final SharedPreferences preferences;

    public JsonStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The value under the key, decoded with the serializer, as a Kotlin result: the value, null
     * when nothing is stored, or a failure when the stored text cannot be decoded.
     */
    public Object read(String key, KSerializer serializer) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return Json.Default.decodeFromString(serializer, text);
        } catch (RuntimeException e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }

    public void write(String key, KSerializer serializer, Object value) {
        preferences.edit().putString(key, Json.Default.encodeToString(serializer, value)).apply();
    }
}
