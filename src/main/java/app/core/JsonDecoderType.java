package app.core;

import kotlinx.serialization.json.Json;

/**
 * The JSON format the search suggestion responses are read with ({@link JsonDecoder#INSTANCE}):
 * kotlinx.serialization's default Json.
 */
public final class JsonDecoderType {
    public final Json json = Json.Default;
}
