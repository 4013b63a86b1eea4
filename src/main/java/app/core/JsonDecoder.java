package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Decodes JSON text into values with kotlinx.serialization. */
public final class JsonDecoder {
    public final Json json;

    public JsonDecoder(Json json) {
        this.json = json;
    }

    public Object decode(String text, KSerializer serializer) {
        return json.decodeFromString(serializer, text);
    }
}
