package app.core;

/**
 * Runs when the user dismisses one of the Android-version tips of {@link UpdatesStoppedTipPresenter}
 * (index 0: updates stopped, 1: unsupported): the presenter stores that its tip was dismissed.
 */
public final class DismissAction implements Runnable {
    public final UpdatesStoppedTipPresenter presenter;
    public final int index;

    public DismissAction(UpdatesStoppedTipPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void run() {
        presenter.dismissed.setValue(true);
    }
}
