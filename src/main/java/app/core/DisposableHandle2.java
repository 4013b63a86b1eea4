/*
 * Single-method interface whose dispose call is handed a DisposableHandle2 argument.
 */
package app.core;

public interface DisposableHandle2 {
    void dispose(DisposableHandle2 disposableHandle);
}
