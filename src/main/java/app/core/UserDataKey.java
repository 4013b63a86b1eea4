package app.core;

import javax.crypto.SecretKey;

/** The AES key a user's data file is sealed with. */
public final class UserDataKey {
    public final SecretKey key;

    public UserDataKey(SecretKey key) {
        this.key = key;
    }
}
