package app.core;

import android.content.SharedPreferences;

/**
 * The account the user is signed in to, kept in the launcher's preferences: signing in (with the
 * user id and the token the account service gave the launcher) and out.
 */
public final class AccountController {
    public static final String KEY_USER_ID = "dralalio.launcher.key.ACCOUNT_USER_ID";
    public static final String KEY_AUTH_TOKEN = "dralalio.launcher.key.ACCOUNT_AUTH_TOKEN";

    public final SharedPreferences prefs;

    public AccountController(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Signs in as userId with authToken and gives the account. */
    public UserAccount signIn(String userId, String authToken) {
        prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_AUTH_TOKEN, authToken).apply();
        return new UserAccount(userId, userId);
    }

    /** The account signed in to, or null. */
    public UserAccount currentAccount() {
        String userId = prefs.getString(KEY_USER_ID, null);
        return userId != null ? new UserAccount(userId, userId) : null;
    }

    public void signOut() {
        prefs.edit().remove(KEY_USER_ID).remove(KEY_AUTH_TOKEN).apply();
    }
}
