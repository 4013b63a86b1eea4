package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A request for a wallpaper image: the app that asks ({@code packageName}, {@code caller}), the
 * item it is for ({@code target}) and the app that owns it ({@code owner}); where the images are
 * cached ({@code storage}, the Shortcut table's DAO) and where its colours come from
 * ({@code config}, a {@link RepositoryHolder}). {@link #load} gives an item's image.
 */
public class WallpaperRequest {
    public final android.content.Context context;
    public final String packageName;
    public final ShortcutInfo3 target;
    public final RequestParty owner;
    public final RequestParty caller;
    public final ListingDao storage;
    public final Object config;

    /** The picked image a wallpaper is imported from; null for an item's image. */
    public final android.net.Uri uri;

    /** A request to import the image at {@code uri} as a wallpaper. */
    public WallpaperRequest(android.content.Context context, android.net.Uri uri) {
        this.context = context;
        this.uri = uri;
        this.packageName = null;
        this.target = null;
        this.owner = null;
        this.caller = null;
        this.storage = null;
        this.config = null;
    }

    public WallpaperRequest(android.content.Context context, String packageName, ShortcutInfo3 target, RequestParty owner, RequestParty caller, ListingDao storage, Object config) {
        this.uri = null;
        this.context = context;
        this.packageName = packageName;
        this.target = target;
        this.owner = owner;
        this.caller = caller;
        this.storage = storage;
        this.config = config;
    }

    /**
     * Suspend function: the image of {@code item}, from the cache unless {@code skipCache}, else
     * built (and cached); {@code variant} picks the item's original image. Runs
     * {@link WallpaperLoader} in a child scope; {@link ResumeContinuation2} is its frame.
     */
    public final Object load(ShortcutItem item, boolean skipCache, boolean variant, Continuation continuation) {
        ResumeContinuation2 frame;
        if (continuation instanceof ResumeContinuation2 && (((ResumeContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation2(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.scope = item;
                frame.label = 1;
                return CoroutineScopeKt.coroutineScope(new WallpaperLoader(skipCache, this, item, variant), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
