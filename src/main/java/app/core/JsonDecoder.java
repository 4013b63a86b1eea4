package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Decodes JSON with kotlinx.serialization: text into values ({@link #decode(String, KSerializer)}),
 * and parsed elements as the search suggestion response body (WorkDatabaseQueries 6) reads them.
 */
public final class JsonDecoder {
    /** The JSON format the search suggestion responses are read with. */
    public static final JsonDecoderType INSTANCE = new JsonDecoderType();

    public final Json json;

    public JsonDecoder(Json json) {
        this.json = json;
    }

    public Object decode(String text, KSerializer serializer) {
        return json.decodeFromString(serializer, text);
    }

    /** Throws as kotlinx does when an element is not of the expected kind. */
    public static void fail(JsonElement element, String expected) {
        throw new IllegalArgumentException("Element " + PlatformUtils.get(element.getClass()).getSimpleName() + " is not a " + expected);
    }

    /** The element as a primitive; anything else fails. */
    public static Value decode(JsonElement element) {
        return new Value(JsonElementKt.getJsonPrimitive(element));
    }

    /** A primitive element; {@link #decode()} gives its content as text. */
    public static final class Value {
        public final JsonPrimitive primitive;

        Value(JsonPrimitive primitive) {
            this.primitive = primitive;
        }

        public String decode() {
            return primitive.getContent();
        }
    }
}
