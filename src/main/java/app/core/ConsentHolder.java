package app.core;

/** The launcher's consent source, shared by the screens that load remote images. */
public final class ConsentHolder {
    public static final ConsentSource consent = new ConsentSource();

    private ConsentHolder() {
    }
}
