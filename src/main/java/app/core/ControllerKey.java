package app.core;

/**
 * Names a controller connected to a media session (its package and user id).
 */
public final class ControllerKey {
    public final String packageName;
    public final int uid;

    public ControllerKey(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ControllerKey && ((ControllerKey) other).uid == uid
                && ObjectsUtil.areEqual(((ControllerKey) other).packageName, packageName);
    }

    @Override
    public int hashCode() {
        return 31 * uid + (packageName != null ? packageName.hashCode() : 0);
    }
}
