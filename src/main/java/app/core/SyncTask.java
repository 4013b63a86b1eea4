package app.core;

import java.util.ArrayList;

/**
 * A pending sync of the app list after user profiles changed (BackgroundTask 22): the users
 * whose profile changed since the last run, where their pinned shortcuts are looked up, the
 * root that is told about them and the presenter that is refreshed.
 */
public final class SyncTask {
    public final ArrayList ids = new ArrayList();
    public final AppRegistry registry;
    public final RootHolder root;
    public final AllAppsPresenter presenter;

    public SyncTask(AppRegistry registry, RootHolder root, AllAppsPresenter presenter) {
        this.registry = registry;
        this.root = root;
        this.presenter = presenter;
    }
}
