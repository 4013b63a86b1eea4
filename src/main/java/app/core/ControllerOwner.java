package app.core;

/** A paywall screen's part that reaches its controller. */
public final class ControllerOwner {
    public final PaywallController controller;

    public ControllerOwner(PaywallController controller) {
        this.controller = controller;
    }
}
