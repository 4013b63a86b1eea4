package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of a lifecycle that views and observers are scoped to (activities, fragments): the
 * launcher's name for AndroidX's {@link LifecycleOwner}.
 */
public interface ViewScopeHolder extends LifecycleOwner {
}
