package app.core;

/**
 * What the help pages link to: {@link #sender} writes to support.
 */
public class HelpLinks {
    public final EmailSender sender;

    public HelpLinks(EmailSender sender) {
        this.sender = sender;
    }

    /** Dismisses the dialog these links are shown in; set by whoever shows them. */
    private Runnable closer;

    /** Sets what {@link #close()} runs: the dismissal of the dialog showing these links. */
    public void setCloser(Runnable closer) {
        this.closer = closer;
    }

    /** Closes the dialog these links are shown in; nothing happens while none shows them. */
    public void close() {
        Runnable current = closer;
        if (current != null) {
            current.run();
        }
    }
}
