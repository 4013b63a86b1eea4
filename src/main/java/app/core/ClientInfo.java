package app.core;

/**
 * What a client tells the service it connects to: its package and version.
 */
public final class ClientInfo {
    public final String packageName;
    public final long versionCode;

    public ClientInfo(String packageName, long versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
