/*
 * Stand-in for Jetpack WindowManager's extensions API (androidx.window.extensions:extensions), which
 * the device provides at run time and which is not on this build's class path.
 */
package androidx.window.extensions.layout;

/** The layout of a window: the display features (folds, hinges) it crosses. */
public class WindowLayoutInfo {
}
