package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/** A request for the launcher activity of a component in one user profile. */
public final class ActivityRequest {
    public final ComponentName component;
    public final UserHandle user;

    public ActivityRequest(ComponentName component, UserHandle user) {
        this.component = component;
        this.user = user;
    }
}
