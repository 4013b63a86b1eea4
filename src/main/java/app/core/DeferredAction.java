package app.core;

import dralalio.launcher.util.exception.PvException;

/**
 * Small deferred steps of the notification recorder and error display. Kind 23: a DAO body that
 * inserts a {@link NotificationRow} (target = StockDao, arg = row; run by FlowDispatch.execute).
 * Kind 26: a Runnable that hands arg (a PvException) to target's ({@link ErrorPresenter}) handler.
 */
public final class DeferredAction implements ActionFunction, Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 23) {
            throw new IllegalStateException("Unexpected value: " + kind);
        }
        return ((StockDao) target).insert((DbConnection) connection, ((NotificationRow) arg).record);
    }

    @Override
    public void run() {
        if (kind != 26) {
            throw new IllegalStateException("Unexpected value: " + kind);
        }
        ErrorPresenter presenter = (ErrorPresenter) target;
        presenter.onError.onResult((PvException) arg);
    }
}
