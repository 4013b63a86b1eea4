package app.core;

import android.os.UserHandle;

/** An app of one user: package name and the user it runs for. */
public final class AppKey {
    public final String packageName;
    public final UserHandle user;

    public AppKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
