package app.core;

/** The second shared {@link Holder}. */
public final class SecondaryHolder extends Holder {
    public static final SecondaryHolder INSTANCE = new SecondaryHolder();

    private SecondaryHolder() {
    }
}
