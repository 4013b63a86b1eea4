package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** Reads the response code the billing flow put into its result intent. */
public final class ProxyResultParser {
    /** The billing response code: 6 (error) when the intent carries none. */
    public static final class ProxyResult {
        public final int responseCode;

        public ProxyResult(int responseCode) {
            this.responseCode = responseCode;
        }
    }

    private ProxyResultParser() {
    }

    public static ProxyResult parseResult(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            Log.w(tag, "Got null intent or no response code");
            return new ProxyResult(6);
        }
        return new ProxyResult(extras.getInt("RESPONSE_CODE"));
    }
}
