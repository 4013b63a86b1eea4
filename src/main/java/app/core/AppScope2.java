package app.core;

/**
 * The launcher's dialog source as the item controllers use it: a {@link ValueSource} they hand
 * dialog requests to (see AppScope2Dialogs.kt). {@link ValueSourceImpl} is one.
 */
public interface AppScope2 extends ValueSource {
}
