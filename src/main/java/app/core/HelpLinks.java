package app.core;

/**
 * What the help pages link to: {@link #sender} writes to support.
 */
public class HelpLinks {
    public final EmailSender sender;

    public HelpLinks(EmailSender sender) {
        this.sender = sender;
    }
}
