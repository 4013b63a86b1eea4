package app.core;

/** Something a holder hands work to, such as an {@link AutofillMethodChannel}. */
public interface Delegate {
}
