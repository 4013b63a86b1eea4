package app.core;

import okhttp3.OkHttpClient;

/** Holds an HTTP client made with OkHttp's defaults, for what needs a plain client. */
public final class HttpClientHolder {
    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
