package app.core;

/**
 * Why the user is asked to verify an account: to sign in ({@link VerifySignIn}), to change the
 * account ({@link VerifyChange}) or to add one ({@link VerifyAdd}).
 */
public abstract class VerifyMode {
    VerifyMode() {
    }
}
