package app.core;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

/**
 * The background work of a {@link SyncRunner}, by kind: 1 stores today's heart beat under the
 * user agent; 0 takes every stored heart beat out and returns them as a request header value
 * (gzipped JSON, base64 URL-safe), as Firebase's DefaultHeartBeatController does.
 */
public final class SyncCall implements Callable<Object> {
    public final SyncRunner runner;
    public final int kind;

    public SyncCall(SyncRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        synchronized (runner) {
            HeartBeatStore store = (HeartBeatStore) runner.cache.getValue();
            if (kind == 1) {
                store.storeHeartBeat(System.currentTimeMillis(), runner.listener.getUserAgent());
                return null;
            }
            List<HeartBeatStore.HeartBeatResult> all = store.getAllHeartBeats();
            store.deleteAllHeartBeats();
            JSONArray array = new JSONArray();
            for (HeartBeatStore.HeartBeatResult result : all) {
                JSONObject entry = new JSONObject();
                entry.put("agent", result.userAgent);
                entry.put("dates", new JSONArray(result.usedDates));
                array.put(entry);
            }
            JSONObject output = new JSONObject();
            output.put("heartbeats", array);
            output.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(output.toString().getBytes("UTF-8"));
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP | Base64.URL_SAFE);
        }
    }
}
