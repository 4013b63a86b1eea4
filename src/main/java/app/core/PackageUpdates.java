package app.core;

/**
 * The package updates a {@link ShortcutCallback} starts: the queue of changed packages, which
 * hands them on as one add-or-change update, and what each kind of update is started with.
 */
public final class PackageUpdates {
    public final ShortcutQueue queue;
    public final AddParams addParams;
    public final RemoveParams removeParams;
    public final PinnedParams pinnedParams;

    public PackageUpdates(AddParams addParams, RemoveParams removeParams, PinnedParams pinnedParams) {
        this.addParams = addParams;
        this.removeParams = removeParams;
        this.pinnedParams = pinnedParams;
        this.queue = new ShortcutQueue(keys -> new ChangeUpdate(keys, addParams.context, addParams.executor,
                addParams.profileSource, addParams.dispatcher, 0));
    }
}
