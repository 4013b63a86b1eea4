package app.core;

/**
 * What the lock-screen action can use: root access or the secure way (the launcher's
 * accessibility service), and whether the action is turned on.
 */
public final class LockScreenState extends DeviceState {
    public boolean rootAccess;
    public boolean secureAccess;
    public boolean lockEnabled;

    public LockScreenState(boolean rootAccess, boolean secureAccess, boolean lockEnabled) {
        this.rootAccess = rootAccess;
        this.secureAccess = secureAccess;
        this.lockEnabled = lockEnabled;
    }

    /** Whether the lock screen action is switched on. */
    public boolean isEnabled() {
        return lockEnabled;
    }
}
