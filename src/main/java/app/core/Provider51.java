package app.core;

/**
 * A further type the launcher's module (TaskDispatcher2 case 21) binds Provider50 under. Nothing
 * in the program looks it up or calls it yet.
 */
public interface Provider51 {
}
