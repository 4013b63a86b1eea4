/*
 * Stand-in for Jetpack WindowManager's extensions API (androidx.window.extensions:extensions), which
 * the device provides at run time and which is not on this build's class path. Only the members
 * the launcher's code uses are declared.
 */
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

/** The device's source of window layout information (folds and hinges). */
public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
