package app.core;

/** The first shared {@link Holder}. */
public final class PrimaryHolder extends Holder {
    public static final PrimaryHolder INSTANCE = new PrimaryHolder();

    private PrimaryHolder() {
    }
}
