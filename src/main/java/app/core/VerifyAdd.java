package app.core;

/**
 * Verification to add an account.
 */
public final class VerifyAdd extends VerifyMode {
    public static final VerifyAdd INSTANCE = new VerifyAdd();

    private VerifyAdd() {
    }
}
