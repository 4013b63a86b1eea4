package app.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

/** Makes the key of a user's data file. */
public final class UserDataKeys {
    private UserDataKeys() {
    }

    /** The AES-256 key of this app's data file sealed with secret: SHA-256 of package and secret. */
    public static UserDataKey derive(Context context, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            digest.update((byte) ':');
            digest.update(secret.getBytes(StandardCharsets.UTF_8));
            return new UserDataKey(new SecretKeySpec(digest.digest(), "AES"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
