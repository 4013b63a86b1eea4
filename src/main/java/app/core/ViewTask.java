package app.core;

/** A task posted to a view; the id says what it does to its owner. */
public final class ViewTask implements Runnable {
    /**
     * 24: after a text change, set the icon of a {@link DropdownMenuEndIconDelegate} from whether
     * its popup shows.
     */
    public final int id;
    public final Object owner;

    public ViewTask(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 24:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.owner;
                boolean showing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setPopupOpen(showing);
                delegate.touchPending = showing;
                return;
            default:
                throw new IllegalStateException("No view task for id " + this.id);
        }
    }
}
