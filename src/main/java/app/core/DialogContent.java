package app.core;

/** The content of a dialog the launcher shows: it fills in the dialog's builder. */
public interface DialogContent {
    void fill(DialogBuilder dialog);
}
