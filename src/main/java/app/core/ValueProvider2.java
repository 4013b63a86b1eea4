/*
 * Supplies a single value on request, typed only as Object.
 */
package app.core;

public interface ValueProvider2 {
    Object provideValue();
}
