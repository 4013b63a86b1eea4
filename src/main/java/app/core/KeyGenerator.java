package app.core;

import android.util.Base64;

import com.google.common.base.Supplier;

/**
 * Makes keys, told apart by kind. Kind 27: a random session id, 12 random bytes in URL-safe
 * Base64.
 */
public final class KeyGenerator implements Supplier {
    public final int kind;

    public KeyGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 27: {
                byte[] bytes = new byte[12];
                SyncedCache.random.nextBytes(bytes);
                return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            }
            default:
                throw new IllegalStateException("No key for kind " + kind);
        }
    }
}
