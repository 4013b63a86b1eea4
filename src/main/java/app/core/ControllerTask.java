package app.core;

/** Asks a screen's controller for an action, when its dispatcher runs the task. */
public final class ControllerTask implements Runnable {
    public final ScreenController controller;
    public final int code;

    public ControllerTask(ScreenController controller, int code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public void run() {
        controller.dispatchAction(code);
    }
}
