package app.core;

/**
 * A paywall screen that loads its offers from the network; the "no connection" dialog
 * (DispatchLambda 26) asks it to try again.
 */
public interface PaywallHost {
    /** Loads the paywall's content again. */
    void reload();
}
