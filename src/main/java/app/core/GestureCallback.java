/*
 * Callback taking a gesture event, its initial target and an interrupted flag, and returning a
 * boolean.
 */
package app.core;

public interface GestureCallback {

	boolean onGesture(GestureEvent event, GestureTarget initialPoint, boolean interrupted);
}
