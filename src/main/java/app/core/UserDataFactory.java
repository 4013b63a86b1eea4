package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads Niagarald user data from its stored text (ContinuationTask 25). */
public final class UserDataFactory {
    private UserDataFactory() {
    }

    /** The user data in text, or null when it is not valid (no JSON object with a userId). */
    public static UserData create(String text, UserDataSource source) {
        if (text == null) {
            return null;
        }
        try {
            String userId = new JSONObject(text).optString("userId", null);
            if (userId == null) {
                return null;
            }
            UserData data = new UserData(userId);
            data.content = new UserContent(text);
            return data;
        } catch (JSONException e) {
            ErrorLogger.log(e, "Invalid Niagarald user data from " + source);
            return null;
        }
    }
}
