package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Reads Play Billing responses out of result intents.
 */
public final class BillingUtils {
    /** BillingResponseCode.OK. */
    public static final int OK = 0;
    /** BillingResponseCode.ERROR. */
    public static final int ERROR = 6;

    private BillingUtils() {
    }

    /**
     * Reads "RESPONSE_CODE" and "DEBUG_MESSAGE" from the intent's extras. A null intent or missing
     * extras give ERROR; a missing code in present extras counts as OK, as Play leaves it out on
     * success.
     */
    public static Response parseResponse(Intent intent, String tag) {
        if (intent == null) {
            Log.isLoggable(tag, Log.WARN);
            return new Response(ERROR, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Response(ERROR, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode;
        if (code == null) {
            responseCode = OK;
        } else if (code instanceof Integer) {
            responseCode = (Integer) code;
        } else {
            responseCode = ERROR;
        }
        return new Response(responseCode, extras.getString("DEBUG_MESSAGE", ""));
    }

    /** A billing response: its code and debug message. */
    public static final class Response {
        public final int code;
        public final String debugMessage;

        public Response(int code, String debugMessage) {
            this.code = code;
            this.debugMessage = debugMessage;
        }
    }
}
