package app.core;

/** Runs on a layout node each time its group is applied (Compose's Updater.reconcile blocks). */
public interface NodeCallback {
    void run(Object node);
}
