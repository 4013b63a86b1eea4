package app.core;

/**
 * The paywall screen's controller: the dialog source its dialogs are shown through, and the load of
 * its offers, run again by {@link #reload()} (e.g. from the "no connection" dialog).
 */
public final class PaywallController implements PaywallHost {
    public final AppScope2 scope;
    private final Runnable load;

    public PaywallController(AppScope2 scope, Runnable load) {
        this.scope = scope;
        this.load = load;
    }

    @Override
    public void reload() {
        load.run();
    }
}
