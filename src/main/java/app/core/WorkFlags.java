/*
 * Holds the constant NONE, zero; class loading also calls Logger.tagWithPrefix.
 */
package app.core;

import androidx.work.Logger;

public abstract class WorkFlags {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.tagWithPrefix("WorkForegroundRunnable");
    }
}
