package app.core;

/**
 * Verification to sign in.
 */
public final class VerifySignIn extends VerifyMode {
    public static final VerifySignIn INSTANCE = new VerifySignIn();

    private VerifySignIn() {
    }
}
