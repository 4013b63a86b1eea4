package app.core;

import java.time.format.DateTimeFormatter;

/** The dialog asking to accept new terms: how it shows the day they take effect, and how it reads dates. */
public final class TermsDialog {
    public final DateTimeFormatter dateFormatter;
    public final DateParser dateParser;

    public TermsDialog(DateTimeFormatter dateFormatter, DateParser dateParser) {
        this.dateFormatter = dateFormatter;
        this.dateParser = dateParser;
    }
}
