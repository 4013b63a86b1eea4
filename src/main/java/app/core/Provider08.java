package app.core;

/**
 * One of the services the launcher's module (TaskDispatcher2 case 28) binds, made by its
 * definition RowFactory 13. Nothing in the program looks it up or calls it yet.
 */
public final class Provider08 {
}
