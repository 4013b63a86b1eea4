package dralalio.launcher.icon.anycon_voting;

/** A vote of the user for an app to get an Anycons icon: the app's id (its package) and name. */
public final class AppVoteRecord {
    public final String appId;
    public final String label;

    public AppVoteRecord(String appId, String label) {
        this.appId = appId;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
