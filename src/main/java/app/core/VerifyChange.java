package app.core;

/**
 * Verification to change the signed-in account.
 */
public final class VerifyChange extends VerifyMode {
    public static final VerifyChange INSTANCE = new VerifyChange();

    private VerifyChange() {
    }
}
