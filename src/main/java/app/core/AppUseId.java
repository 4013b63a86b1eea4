package app.core;

/**
 * A row of the AppUseId table: the internal id that AppUseSession rows use for an app package.
 */
public final class AppUseId {
    public final String packageName;
    public final long internalId;

    public AppUseId(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }
}
