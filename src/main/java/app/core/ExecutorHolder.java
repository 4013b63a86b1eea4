package app.core;

/**
 * A further type the launcher's module (TaskDispatcher2 case 21) binds Provider66 under. Nothing in
 * the program looks it up or calls it yet.
 */
public interface ExecutorHolder {
}
