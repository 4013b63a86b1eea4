/*
 * Single-method callback that receives a response's body text, an int, an error, raw bytes and a
 * header map.
 */
package app.core;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String body, int lng, Throwable error, byte[] data, Map headers);
}
