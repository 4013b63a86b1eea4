package app.core;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's config container (com.google.firebase:firebase-config is
 * not served): the parameter values of one config as JSON, and when it was fetched.
 */
public final class RawConfig {
    public final JSONObject configs;
    public final long fetchTimeMillis;

    public RawConfig(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
