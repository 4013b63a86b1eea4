/*
 * Decodes the trimmed Base64 text and takes its first 12 bytes as the GCM IV. The rest, ciphertext
 * plus a 128-bit tag, is decrypted with the given key, and the plaintext, read as UTF-8, becomes
 * the user id. Bad Base64, a wrong key or a failed tag check each surface as DecException.
 */
package app.core;

import android.util.Base64;

import dralalio.launcher.util.exception.DecException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Opens a user's data file: Base64 of a 12-byte IV followed by the AES-GCM sealed user id.
 */
public final class UserDataDecoder {
    private UserDataDecoder() {
    }

    public static UserData decode(String text, UserDataKey key) throws DecException {
        try {
            byte[] sealed = Base64.decode(text.trim(), Base64.DEFAULT);
            // Twelve bytes or fewer leave no ciphertext or tag to check, so such input fails
            // before the cipher is set up.
            if (sealed.length <= 12) {
                throw new DecException("User data too short", null);
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key.key, new GCMParameterSpec(128, Arrays.copyOfRange(sealed, 0, 12)));
            byte[] plain = cipher.doFinal(sealed, 12, sealed.length - 12);
            return new UserData(new String(plain, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new DecException("Cannot open user data", e);
        }
    }
}
