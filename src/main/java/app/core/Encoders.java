package app.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Encodes payloads for sharing. */
public final class Encoders {
    private Encoders() {
    }

    /**
     * The payload as JSON text; with base64 set, the text's bytes in charset (UTF-8 when null)
     * as URL-safe Base64 instead. defaults is the callers' default-arguments mask.
     */
    @SuppressWarnings("unchecked")
    public static String encode(PayloadEncoder encoder, EncodablePayload payload, boolean base64, Charset charset, int defaults) {
        String json = encoder.json.encode(payload.serializer, payload.value);
        if (!base64) {
            return json;
        }
        byte[] bytes = json.getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
