package app.core;

/** Notes whether the user opened a link of a dialog ({@code kind} names the dialog: 20 the new terms). */
public final class LinkTracker {
    public final int kind;
    public volatile boolean opened;

    public LinkTracker(int kind) {
        this.kind = kind;
    }

    public void onOpened() {
        opened = true;
    }
}
