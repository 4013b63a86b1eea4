/*
 * Runs one of thirty small background jobs for the launcher in a single coroutine body, choosing
 * the job by the integer given at construction. Each instance captures two objects: an owner or
 * lambda argument in lockState, and a job input in payload. A caller passes a lambda argument and
 * a continuation to invoke. invoke calls create to build a fresh task with the same index and
 * captured objects, then runs that copy's invokeSuspend. Jobs include loading icons, contacts and
 * widget previews, reading stored user data, querying the database and writing an encrypted backup
 * archive.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.R;
import dralalio.launcher.backup.BackupException;
import dralalio.launcher.backup.BackupFileInfo;
import dralalio.launcher.backup.BackupFormat;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.theming.theming_ng.FontConfig;
import dralalio.launcher.theming.wallpaper.management.WallpaperManagerHolder;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.DecException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.crypto.CipherOutputStream;

import kotlinx.serialization.KSerializer;

/**
 * Implements both the suspend-lambda base and the two-argument function interface, so one class
 * serves every job. The job bodies live in invokeSuspend, and create restores each job's captured
 * types by casting.
 */
public final class LauncherSuspendTask extends SuspendLambdaBase implements CoroutineFunction {
    /**
     * Selects the branch that create and invokeSuspend take. create passes it unchanged to the
     * copy, except that any index outside 0 to 28 becomes 29.
     */
    public final int caseIndex;

    /**
     * Holds either the owner given to the four-argument constructor or, for indices 0, 18, 19, 21,
     * 25, 26, 27 and the default branch, the lambda argument that create stores after
     * construction. It is not final because create writes it after the constructor returns.
     */
    public Object lockState;
    /**
     * Job input captured at construction. create casts it to the branch's expected type, so a
     * mismatched payload fails there with a ClassCastException before any job code runs.
     */
    public final Object payload;

    /**
     * Used by branches that capture no owner; lockState stays null until create fills it from the
     * invoke argument.
     */
    public LauncherSuspendTask(Object payload, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    /**
     * Used by branches that capture an owner; for these, create ignores the invoke argument and
     * passes this.lockState on instead.
     */
    public LauncherSuspendTask(Object owner, Object payload, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.lockState = owner;
        this.payload = payload;
    }

    /**
     * Builds a copy through create and runs it at once with a unit result. Indices 0, 5, 10, 19,
     * 21, 24 to 28 and the default branch drop whatever invokeSuspend returns and answer unit. The
     * other indices return the branch's value, such as an image, a boolean or a list.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 9:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 10:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 11:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 12:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 13:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 14:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 15:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 16:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 17:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 18:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 19:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 20:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 21:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 22:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 23:
                return ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
            case 24:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 25:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 26:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 27:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 28:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((LauncherSuspendTask) create((Continuation) continuation, value)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Makes the fresh instance that invoke runs. For owner-capturing indices, the copy receives
     * this.lockState and the value argument is unused. For the others, value becomes the copy's
     * lockState. For example, index 21 receives the output stream to copy a file into, and index
     * 29 the stream a bitmap is compressed into.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.caseIndex) {
            case 0: {
                LauncherSuspendTask task = new LauncherSuspendTask((OnboardingFlowState) this.payload, continuation, 0);
                task.lockState = value;
                return task;
            }
            case 1:
                return new LauncherSuspendTask((AddItemActivity) this.lockState, (ShortcutWrapper) this.payload, continuation, 1);
            case 2:
                return new LauncherSuspendTask((AddItemActivity) this.lockState, (AppWidgetProviderInfo) this.payload, continuation, 2);
            case 3:
                return new LauncherSuspendTask((ProfileGroup) this.lockState, (AbstractIconHolder) this.payload, continuation, 3);
            case 4:
                return new LauncherSuspendTask((ProfileGroup) this.lockState, (ShortcutItem) this.payload, continuation, 4);
            case 5:
                return new LauncherSuspendTask((TileHolder) this.lockState, (ShortcutHolder) this.payload, continuation, 5);
            case 6:
                return new LauncherSuspendTask((ItemHolder) this.lockState, (Drawable) this.payload, continuation, 6);
            case 7:
                return new LauncherSuspendTask((ItemHolder) this.lockState, (ItemWrapper) this.payload, continuation, 7);
            case 8:
                return new LauncherSuspendTask((RestoreTarget) this.lockState, (String) this.payload, continuation, 8);
            case 9:
                return new LauncherSuspendTask((WallpaperManagerHolder) this.lockState, (String) this.payload, continuation, 9);
            case 10:
                return new LauncherSuspendTask((DaoHolder) this.lockState, (String) this.payload, continuation, 10);
            case 11:
                return new LauncherSuspendTask((ListHolder) this.lockState, (List) this.payload, continuation, 11);
            case 12:
                return new LauncherSuspendTask((Context) this.lockState, (BackupSource) this.payload, continuation, 12);
            case 13:
                return new LauncherSuspendTask((ContactHelper) this.lockState, (String) this.payload, continuation, 13);
            case 14:
                return new LauncherSuspendTask((ContactEntryHolder) this.lockState, (Context) this.payload, continuation, 14);
            case 15:
                return new LauncherSuspendTask((LoaderHolder) this.lockState, (TileColor) this.payload, continuation, 15);
            case 16:
                return new LauncherSuspendTask((LoaderHolder2) this.lockState, (TileColor) this.payload, continuation, 16);
            case 17:
                return new LauncherSuspendTask((CollectionHolder) this.lockState, (Collection) this.payload, continuation, 17);
            case 18: {
                LauncherSuspendTask task = new LauncherSuspendTask((StoreState) this.payload, continuation, 18);
                task.lockState = value;
                return task;
            }
            case 19: {
                LauncherSuspendTask task = new LauncherSuspendTask((ListenerRegistration) this.payload, continuation, 19);
                task.lockState = value;
                return task;
            }
            case 20:
                return new LauncherSuspendTask((IconLoaderOwner) this.lockState, (PendingIconDrawable) this.payload, continuation, 20);
            case 21: {
                LauncherSuspendTask task = new LauncherSuspendTask((File) this.payload, continuation, 21);
                task.lockState = value;
                return task;
            }
            case 22:
                return new LauncherSuspendTask((ConfigExporter) this.lockState, (ExportRequest) this.payload, continuation, 22);
            case 23:
                return new LauncherSuspendTask((PayloadEncoder) this.lockState, (EncodablePayload) this.payload, continuation, 23);
            case 24:
                return new LauncherSuspendTask((ContextSnapshotHolder) this.lockState, (Context) this.payload, continuation, 24);
            case 25: {
                LauncherSuspendTask task = new LauncherSuspendTask((FontSettings) this.payload, continuation, 25);
                task.lockState = value;
                return task;
            }
            case 26: {
                LauncherSuspendTask task = new LauncherSuspendTask((TextColorSettings) this.payload, continuation, 26);
                task.lockState = value;
                return task;
            }
            case 27: {
                LauncherSuspendTask task = new LauncherSuspendTask((ThemeColorSettings) this.payload, continuation, 27);
                task.lockState = value;
                return task;
            }
            case 28:
                return new LauncherSuspendTask((BackupCreator) this.lockState, (OutputStream) this.payload, continuation, 28);
            // Any index not listed above maps to 29 in the copy, so creating again from that copy
            // also lands in this branch.
            default: {
                LauncherSuspendTask task = new LauncherSuspendTask((Bitmap) this.payload, continuation, 29);
                task.lockState = value;
                return task;
            }
        }
    }

    /**
     * Runs the job for caseIndex. Each branch calls throwOnFailure on the resumed result, so a
     * failed resume surfaces as an exception before the branch's main work. A few branches read
     * lockState first, which has no side effects.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wraps every branch so that checked exceptions from file, digest, database or cipher work
        // leave through rethrow without a throws clause.
        try {
            switch (this.caseIndex) {
                // Index 0 attaches the listener to the onboarding state, then either finishes it
                // at once or shows the onboarding screen. The listener is stored before the check,
                // so the state holds it on both paths.
                case 0: {
                    Listener listener = (Listener) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    OnboardingFlowState state = (OnboardingFlowState) this.payload;
                    state.activeListener = listener;
                    ProgressRange progress = state.progress;
                    // Finishes only when the reached level is at least the required one and the
                    // flow was not dismissed. For example, reached 3 against required 3, not
                    // dismissed, finishes; reached 2 against required 3 goes on to the prompt.
                    if (progress.reached.level >= progress.required.level && !state.flags.dismissed) {
                        listener.finish();
                    } else {
                        // The prompt is prepared before looking for an activity, so it is ready
                        // even when no fragment is added on this run.
                        state.prompt.prepare();
                        Listener activeListener = state.activeListener;
                        // Reads the listener back from the state after prepare rather than reusing
                        // the local, and continues only while it is still pending.
                        if (activeListener != null && activeListener.isPending()) {
                            ActivityRegistry registry = ActivityRegistry.INSTANCE;
                            HomeActivity activity;
                            // Finds a live home activity that is at least started.
                            search: {
                                // The walk runs under the registry's monitor. Entries whose
                                // referent was collected, or that are not home activities, are
                                // skipped.
                                synchronized (registry) {
                                    ReferenceIterator references = ActivityRegistry.references();
                                    while (references.hasNext()) {
                                        // get returns null for a collected activity; the
                                        // instanceof check then also yields null, which leads to a
                                        // skip.
                                        Object candidate = ((WeakReference) references.next()).get();
                                        if (!(candidate instanceof HomeActivity)) {
                                            candidate = null;
                                        }
                                        activity = (HomeActivity) candidate;
                                        if (activity == null || activity.isFinishing()) {
                                            continue;
                                        }
                                        // The first activity that is not finishing and is at least
                                        // started wins; later matches are never examined.
                                        if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.STARTED)) {
                                            break search;
                                        }
                                    }
                                    // Reached only when the loop runs out, so with no match
                                    // activity stays null and nothing is shown.
                                    activity = null;
                                }
                            }
                            if (activity != null) {
                                FragmentRegistry fragments = activity.fragments();
                                // The tag lookup stops repeated runs from adding a second
                                // onboarding fragment while one is already present.
                                if (fragments.findByTag("first_start_fragment") == null) {
                                    FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragments);
                                    transaction.add(OnboardingFragment.class, null, "first_start_fragment");
                                    transaction.commit();
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Index 1 turns a pinned shortcut's icon into the launcher's image type for the
                // shortcut's own user profile. A shortcut with no icon yields null rather than a
                // placeholder.
                case 1: {
                    ResultUtils.throwOnFailure(result);
                    AddItemActivity activity = (AddItemActivity) this.lockState;
                    ProfileSource profileSource = (ProfileSource) activity.profileSourceLazy.getValue();
                    ShortcutWrapper shortcut = (ShortcutWrapper) this.payload;
                    // The profile serial stored with the shortcut is mapped to a user handle, so
                    // the icon is rendered for that profile.
                    long userSerial = shortcut.userSerial();
                    UserHandle user = ((ProfileManager) profileSource).userForSerial(userSerial);
                    Drawable icon = shortcut.loadIcon(0);
                    return icon != null
                            ? DrawableLoader.load(((DefaultIconProvider) activity.iconProviderLazy.getValue()).source(),
                                    icon, user, false, 12)
                            : null;
                }
                // Index 2 builds a preview and a label for a widget being pinned. It prefers a
                // live rendering of the widget's preview RemoteViews at the provider's minimum
                // size, then the provider's preview image, then its icon.
                case 2: {
                    AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.payload;
                    ResultUtils.throwOnFailure(result);
                    AddItemActivity activity = (AddItemActivity) this.lockState;
                    LauncherApps.PinItemRequest request = activity.pinItemRequest;
                    RemoteViews views = AddItemActivity.getWidgetPreviewRemoteViews(activity,
                            request == null ? null : request);
                    Object preview = null;
                    // Renders the widget's RemoteViews into a bitmap; falls back to the provider's images.
                    resolved: {
                        if (views != null) {
                            int minWidth = info.minWidth;
                            int minHeight = info.minHeight;
                            Bitmap bitmap;
                            rendered: {
                                failed: {
                                    View view;
                                    int measuredWidth;
                                    int measuredHeight;
                                    try {
                                        // apply, measure and layout all run inside the try, so an
                                        // exception from any of them abandons the rendering and
                                        // falls back to the provider's images.
                                        view = views.apply(activity, new FrameLayout(activity));
                                        view.measure(View.MeasureSpec.makeMeasureSpec(minWidth, 1073741824),
                                                View.MeasureSpec.makeMeasureSpec(minHeight, 1073741824));
                                        measuredWidth = view.getMeasuredWidth();
                                        measuredHeight = view.getMeasuredHeight();
                                        view.layout(0, 0, measuredWidth, measuredHeight);
                                        // createBitmap rejects a zero or negative size, so such a
                                        // measurement is treated as a failed rendering instead.
                                        if (measuredWidth <= 0 || measuredHeight <= 0) {
                                            break failed;
                                        }
                                    } catch (Exception e) {
                                        break failed;
                                    }
                                    // ARGB_8888 keeps the widget's transparent areas in the
                                    // preview.
                                    bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    canvas.scale(1.0F, 1.0F);
                                    view.draw(canvas);
                                    // Detaches the bitmap from the canvas once drawing is done;
                                    // the bitmap itself is kept for the preview.
                                    canvas.setBitmap(null);
                                    break rendered;
                                }
                                bitmap = null;
                            }
                            if (bitmap != null) {
                                preview = new WallpaperBitmap(bitmap);
                            }
                            if (preview != null) {
                                break resolved;
                            }
                        }
                        // Reached when there were no RemoteViews or rendering failed.
                        // loadPreviewImage returns null when the provider declares no preview, and
                        // then the icon is used.
                        preview = info.loadPreviewImage(activity, 0);
                        if (preview == null) {
                            preview = info.loadIcon(activity, 0);
                        }
                    }
                    // The label is loaded in every case, whichever image source won.
                    String label = info.loadLabel(activity.getPackageManager());
                    return new KeyedItem(preview, label);
                }
                // Index 3 answers whether the work profile has any items for the owning
                // component's package. With no work profile, the answer is false and no lookup is
                // made.
                case 3: {
                    ResultUtils.throwOnFailure(result);
                    ProfileGroup group = (ProfileGroup) this.lockState;
                    UserHandle workUser = ((ProfileManager) group.profiles).workProfileUser();
                    Boolean hasItems;
                    if (workUser == null) {
                        hasItems = Boolean.FALSE;
                    } else {
                        // Keys the lookup by package name and work user, so items from other
                        // packages or from the personal profile are not counted.
                        UserRef ref = new UserRef(((AbstractIconHolder) this.payload).component.packageName, workUser);
                        hasItems = !((ItemStore) group.itemStore).findItems(ref, true).isEmpty();
                    }
                    return hasItems;
                }
                // Index 4 resolves a shortcut item through the owner's shortcut source and returns
                // whatever that yields.
                case 4: {
                    ResultUtils.throwOnFailure(result);
                    ShortcutSource source = ((ProfileGroup) this.lockState).shortcutSource;
                    ShortcutItem item = (ShortcutItem) this.payload;
                    return ((LauncherShortcutSource) source).resolve(item);
                }
                // Index 5 loads the shortcut through the disk cache with a fixed tile
                // configuration and returns nothing to the caller.
                case 5: {
                    ResultUtils.throwOnFailure(result);
                    DiskCache.load(((TileHolder) this.lockState).host, (ShortcutHolder) this.payload, new TileConfig(2));
                    return UnitValue.INSTANCE;
                }
                // Index 6 converts a drawable into the launcher's image type through the owner's
                // icon source, with no user handle.
                case 6:
                    ResultUtils.throwOnFailure(result);
                    return DrawableLoader.load(((DefaultIconProvider) ((ItemHolder) this.lockState).imageSource).source(),
                            (Drawable) this.payload, null, false, 14);
                // Index 7 returns the repository's current item when it is an ItemWrapper. For
                // null or any other type, the captured wrapper is returned instead.
                case 7: {
                    ResultUtils.throwOnFailure(result);
                    ItemModel current = ((WallpaperRepository) ((ItemHolder) this.lockState).repository).currentItem();
                    ItemWrapper wrapper = null;
                    if (current instanceof ItemWrapper) {
                        wrapper = (ItemWrapper) current;
                    }
                    return wrapper == null ? (ItemWrapper) this.payload : wrapper;
                }
                // Index 8 runs a keyed statement on the restore database and reports true only
                // when the numeric result is exactly 1; 0 or 2 both give false.
                case 8: {
                    ResultUtils.throwOnFailure(result);
                    RestoreDao dao = ((RestoreTarget) this.lockState).dao;
                    String key = (String) this.payload;
                    return ((Number) DatabaseRunner.perform(dao.db, true, false, new StatementBlock(key, 1))).intValue() == 1;
                }
                // Index 9 looks up a stored wallpaper by the SHA-256 of its key. It returns null
                // when no store is loaded yet or no entry has that hash.
                case 9: {
                    ResultUtils.throwOnFailure(result);
                    WallpaperStore store = (WallpaperStore) WallpaperComponents.from(((WallpaperManagerHolder) this.lockState).app)
                            .storeHolder.storeFlow.getValue();
                    Object found = null;
                    if (store != null) {
                        String key = (String) this.payload;
                        WallpaperIndex index = store.index;
                        // The key is hashed as UTF-8, so the same text always yields the same
                        // 32-byte digest and the same 64-character hex lookup string.
                        byte[] bytes = key.getBytes(TextCharsets.UTF_8);
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        digest.update(bytes, 0, bytes.length);
                        byte[] hash = digest.digest();
                        char[] hex = new char[hash.length * 2];
                        int length = hash.length;
                        int position = 0;
                        // Writes two hex digits per digest byte at consecutive slots. position
                        // advances by 2 each pass, so byte i fills slots 2i and 2i+1.
                        for (int i = 0; i < length; i++) {
                            byte value = hash[i];
                            int next = position + 1;
                            char[] digits = CommonUtils.HEX_DIGITS;
                            // The mask after the shift removes sign extension from negative bytes.
                            // For byte -1, -1 >> 4 is -1, and & 0xf gives 15 for the high digit;
                            // the low digit is also 15.
                            hex[position] = digits[value >> 4 & 0xf];
                            position += 2;
                            hex[next] = digits[value & 0xf];
                        }
                        // The index is searched by the hex text of the hash, not by the key
                        // itself.
                        WallpaperEntry entry = index.findByHash(new String(hex));
                        if (entry != null) {
                            found = new StoredWallpaper(entry);
                        }
                    }
                    return found;
                }
                // Index 10 runs a statement for the key against the custom icon DAO's database,
                // with the opposite flag pair to index 8, and discards the result.
                case 10: {
                    ResultUtils.throwOnFailure(result);
                    CustomIconDao dao = ((Database) ((DaoHolder) this.lockState).database).customIconDao();
                    String key = (String) this.payload;
                    DatabaseRunner.perform(((CustomIconDaoImpl) dao).db, false, true, new StatementBlock(key, 2));
                    return UnitValue.INSTANCE;
                }
                // Index 11 compares the store's current list with the previous one. If both have
                // the same size and every element isSameAs its counterpart, nothing changed and
                // null is returned. Otherwise it returns the new list paired with one EntryItem
                // per entry, in the same order.
                case 11: {
                    ResultUtils.throwOnFailure(result);
                    List items = ((ListHolder) this.lockState).stateStore.snapshot().items;
                    List previous = (List) this.payload;
                    if (items.size() == previous.size()) {
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // Reached only after every pair matched; two empty lists also end
                                // here and return null.
                                return null;
                            }
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // A negative index means the int counter overflowed; the helper
                            // throws, so the throw of null after it is never reached.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            Object other = previous.get(index);
                            // A single mismatch stops the comparison and falls through to
                            // rebuilding the whole list.
                            if (!((ListEntry) item).isSameAs((ListEntry) other)) {
                                break;
                            }
                            index = nextIndex;
                        }
                    }
                    // Sized to the current list's size, because items is a collection; 10 is only
                    // the fallback for other iterables.
                    ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(items, 10));
                    for (ListEntry entry : (List<ListEntry>) items) {
                        list.add(new EntryItem(entry));
                    }
                    return new KeyedItem(items, list);
                }
                // Index 12 reads the user data file from app storage and decodes it with a key
                // derived from the context and the source value. A missing file gives a null
                // outcome. An unreadable file, a security error, a read error or a decode error
                // each become a failure that is returned rather than thrown.
                case 12: {
                    ResultUtils.throwOnFailure(result);
                    Context context = (Context) this.lockState;
                    File file = new File(context.getFilesDir(), "niagarald_data");
                    // The key is derived before any file check, so derivation runs even when the
                    // file is absent.
                    UserDataKey key = UserDataKeys.derive(context, ((BackupSource) this.payload).value);
                    Object outcome = null;
                    read: {
                        try {
                            if (!file.exists()) {
                                break read;
                            }
                            // An existing but unreadable file is reported as a not-found failure,
                            // unlike a missing file, which is not an error.
                            if (!file.canRead()) {
                                FileNotFoundException e = new FileNotFoundException("Cannot read Niagarald user data");
                                outcome = new FailureResult(e);
                                break read;
                            }
                        } catch (SecurityException e) {
                            outcome = new FailureResult(e);
                            break read;
                        }
                        String text;
                        try {
                            text = FileUtils.readText(file);
                        } catch (IOException e) {
                            // Keeps the original read error as the cause, so its detail survives
                            // in the failure.
                            IOException wrapped = new IOException("Failed to read Niagarald user data", e);
                            outcome = new FailureResult(wrapped);
                            break read;
                        }
                        try {
                            outcome = UserDataDecoder.decode(text, key);
                        } catch (DecException e) {
                            outcome = new FailureResult(e);
                        }
                    }
                    // Unwraps a FailureResult into a failure outcome before boxing. A decoded
                    // value, or the null from a missing file, is boxed as is.
                    return ResultBox.INSTANCE.invoke(outcome instanceof FailureResult ? OutcomeUtils.failure(((FailureResult) outcome).failure) : outcome);
                }
                // Index 13 returns the contacts matching the query, personal ones first. Work
                // profile contacts are appended after them only when a work profile exists.
                case 13: {
                    ResultUtils.throwOnFailure(result);
                    ContactHelper helper = (ContactHelper) this.lockState;
                    String query = (String) this.payload;
                    ArrayList contacts = ContactHelper.loadContacts(helper, query, false);
                    return ((ProfileManager) helper.profiles).hasWorkProfile()
                            ? CollectionUtils.plus(contacts, ContactHelper.loadContacts(helper, query, true))
                            : contacts;
                }
                // Index 14 builds a contact's avatar. It uses the stored photo for a personal
                // contact if that decodes; otherwise it draws a letter tile from the display name,
                // or a generic user icon when there are no initials. Work profile contacts also
                // get a briefcase badge tinted from the same color seed.
                case 14: {
                    ResultUtils.throwOnFailure(result);
                    ContactEntryHolder holder = (ContactEntryHolder) this.lockState;
                    int colorSeed = holder.colorSeed;
                    ColorProvider colorProvider = holder.colorProvider;
                    Context context = (Context) this.payload;
                    ContactEntry entry = holder.owner;
                    Drawable drawable;
                    built: {
                        if (!entry.isWorkProfile) {
                            String lookupKey = holder.lookupKey;
                            ContentResolver contentResolver = holder.context.getContentResolver();
                            StreamHolder photo = new StreamHolder();
                            // Reads the photo column through the contact's lookup key; the reader
                            // puts what it finds into the holder, whose value is decoded next.
                            QueryUtils.query(contentResolver,
                                    ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon()
                                            .appendEncodedPath(lookupKey).appendPath("photo").build(),
                                    new String[]{"data15"}, null, new PhotoBlobReader(0, photo));
                            // When decoding yields null, the branch falls through to the letter
                            // tile. Work contacts skip the photo query entirely.
                            Drawable decoded = Drawable.createFromStream((ByteArrayInputStream) photo.value, null);
                            if (decoded != null) {
                                drawable = new ContactPhotoDrawable(decoded, null, false, 10);
                                break built;
                            }
                        }
                        TileColor color = colorProvider.colorFor(context, colorSeed);
                        LetterTileFactory factory = LetterTileDrawable.Companion;
                        String displayName = holder.displayName;
                        String trimmed = StringHelpers.trim(displayName).toString();
                        String initials;
                        // Initials come from the trimmed name. An empty name gives none. A first
                        // character outside the Latin script gives that one character. A Latin
                        // name gives its first two characters, trimmed: "Ann Lee" gives "An", and
                        // "A B" gives "A" after "A " is trimmed.
                        if (trimmed.length() != 0) {
                            if (Character.UnicodeScript.of(trimmed.charAt(0)) != Character.UnicodeScript.LATIN) {
                                initials = String.valueOf(trimmed.charAt(0));
                            } else {
                                initials = StringHelpers.trim(StringHelpers.take(2, trimmed)).toString();
                                if (StringHelpers.isBlank(initials)) {
                                    initials = null;
                                }
                            }
                        } else {
                            initials = null;
                        }
                        // No initials means the tinted generic user icon; otherwise a letter tile
                        // is drawn in the holder's style.
                        drawable = initials == null
                                ? new TintedIconDrawable(context.getDrawable(R.drawable.ic_ip_act_user_circled), color,
                                        0.0F, null, 12)
                                : LetterTileFactory.create(factory, initials, color, holder.tileStyle, 12);
                    }
                    // Both the photo and the tile pass through the same conversion, so callers get
                    // one image type either way.
                    Drawable loaded = DrawableLoader.load(((DefaultIconProvider) holder.imageSource).source(), drawable, null,
                            false, 12);
                    return entry.isWorkProfile
                            ? new BadgedDrawable(loaded,
                                    new BadgeDrawable(context.getDrawable(R.drawable.ic_ip_act_briefcase).mutate(),
                                            colorProvider.colorFor(context, colorSeed), 0.6666667F))
                            : loaded;
                }
                // Index 15 renders a title tile and, when the holder has badge text, a separate
                // badge tile in the same color. It returns both as a pair, with a null badge when
                // there is no text.
                case 15: {
                    TileColor color = (TileColor) this.payload;
                    ResultUtils.throwOnFailure(result);
                    LoaderHolder holder = (LoaderHolder) this.lockState;
                    IconProvider iconProvider = holder.iconProvider;
                    String badgeText = holder.badgeText;
                    WallpaperBitmap badge;
                    if (badgeText != null) {
                        LetterTileDrawable badgeTile = new LetterTileDrawable(badgeText, color, null, 52);
                        badge = DrawableLoader.load(((DefaultIconProvider) iconProvider).source(), badgeTile, null, false, 12);
                    } else {
                        badge = null;
                    }
                    LetterTileDrawable titleTile = LetterTileFactory.create(LetterTileDrawable.Companion, holder.title,
                            color, holder.tileStyle, 12);
                    WallpaperBitmap icon = DrawableLoader.load(((DefaultIconProvider) iconProvider).source(), titleTile, null,
                            false, 12);
                    return new KeyedItem(icon, badge);
                }
                // Index 16 renders a plain tile filled with the payload's color.
                case 16:
                    ResultUtils.throwOnFailure(result);
                    return DrawableLoader.load(((DefaultIconProvider) ((LoaderHolder2) this.lockState).imageSource).source(),
                            new SolidTileDrawable(((TileColor) this.payload).color), null, false, 4);
                // Index 17 finds the items whose custom icon comes from any of the given sources,
                // then resolves them through the item store.
                case 17: {
                    ResultUtils.throwOnFailure(result);
                    CollectionHolder holder = (CollectionHolder) this.lockState;
                    CustomIconDao customIconDao = holder.customIconDao;
                    Collection sources = (Collection) this.payload;
                    CustomIconDaoImpl daoImpl = (CustomIconDaoImpl) customIconDao;
                    StringBuilder builder = StringBuilders.of("\n        SELECT item_id AS id, item_type AS type FROM CustomIcon\n        WHERE source_ippn IN (");
                    // Writes one placeholder per source, so the count matches the collection
                    // handed to the query block with the SQL.
                    QueryUtils.appendPlaceholders(sources.size(), builder);
                    String sql = builder.append(")").append("\n").append("        ").toString();
                    List ids = (List) DatabaseRunner.perform(daoImpl.db, true, false, new QueryBlock(sql, sources, 0));
                    return ((ItemStore) holder.itemStore).resolveItems(ids, false);
                }
                case 18: {
                    ResultUtils.throwOnFailure(result);
                    StoreState state = (StoreState) this.lockState;
                    // This is true only for a DataState whose version is not newer than the
                    // payload's. For example, pending 3 against payload 5 gives true, 6 against 5
                    // gives false, and any non-pending state gives false.
                    return !(state instanceof DataState)
                            || state.version > ((StoreState) this.payload).version ? false : true;
                }
                // Index 19 stores the listener on the registration, then launches a load block in
                // the registration's scope. The listener is set first, so it is in place before
                // the block starts.
                case 19: {
                    Listener listener = (Listener) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    ListenerRegistration registration = (ListenerRegistration) this.payload;
                    registration.listener = listener;
                    SharedHelpers.launch(registration.scope, null, 0, new LoadBlock(registration, null, 28), 3);
                    return UnitValue.INSTANCE;
                }
                // Index 20 fetches the icon provider from the global container's root scope on
                // every run, not from a captured owner, and renders the pending drawable with it.
                case 20:
                    ResultUtils.throwOnFailure(result);
                    return DrawableLoader.load(((DefaultIconProvider) Globals.INSTANCE.container().getScopeRegistry().getRootScope()
                            .get(AppContextHolder.get(IconProvider.class), null, null)).source(),
                            (PendingIconDrawable) this.payload, null, false, 12);
                // Index 21 copies the file into the output stream passed to invoke. The input is
                // closed on both paths: through closeFinally with the failure, or through close
                // after success. The output stream is left open for the caller.
                case 21: {
                    OutputStream output = (OutputStream) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    FileInputStream input = new FileInputStream((File) this.payload);
                    try {
                        StreamCopier.copy(input, output);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CommonUtils.closeFinally(input, e);
                        }
                    }
                    input.close();
                    return UnitValue.INSTANCE;
                }
                // Index 22 exports the configuration for the request and wraps the serializable
                // result.
                case 22: {
                    ResultUtils.throwOnFailure(result);
                    Serializable exported = ConfigExporter.export((ConfigExporter) this.lockState,
                            (ExportRequest) this.payload);
                    return new ExportResult(exported);
                }
                // Index 23 encodes the payload with the owner's encoder.
                case 23:
                    ResultUtils.throwOnFailure(result);
                    return Encoders.encode((PayloadEncoder) this.lockState, (EncodablePayload) this.payload, false,
                            null, 4);
                // Index 24 replaces the holder's snapshot with one taken from the given context.
                case 24:
                    ResultUtils.throwOnFailure(result);
                    ((ContextSnapshotHolder) this.lockState).snapshot = SharedHelpers.snapshotOf((Context) this.payload);
                    return UnitValue.INSTANCE;
                // Indices 25 to 27 apply a setting pushed in as the invoke argument: each logs the
                // new value and updates the matching mutable state with it.
                case 25: {
                    FontConfig configuration = (FontConfig) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    MutableStateImpl state = (MutableStateImpl) (MutableState) ((FontSettings) this.payload).state;
                    Logs.main.log("Setting font configuration: " + configuration);
                    state.update(new StateUpdate(22, configuration));
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    ThemeScope textColor = (ThemeScope) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    Logger logger = Logs.main;
                    logger.log("External text color change detected: newTextColor=" + textColor);
                    MutableStateImpl state = (MutableStateImpl) (MutableState) ((TextColorSettings) this.payload).state;
                    logger.log("Setting text color: " + textColor);
                    state.update(new StateUpdate(25, textColor));
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    FontWeight themeColor = (FontWeight) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    Logger logger = Logs.main;
                    logger.log("External theme color change detected: newThemeColor=" + themeColor);
                    MutableStateImpl state = (MutableStateImpl) (MutableState) ((ThemeColorSettings) this.payload).state;
                    logger.log("Setting theme color: " + themeColor);
                    state.update(new StateUpdate(23, themeColor));
                    return UnitValue.INSTANCE;
                }
                // Index 28 writes a full backup to the given stream. It stages an info file, a
                // copy of the database, the preferences file, fonts and user wallpapers, zips the
                // staging directory into the cache, and streams that zip through an encrypting
                // stream into the target. Checkpoint, zip and encryption failures are raised as
                // BackupException.
                case 28: {
                    ResultUtils.throwOnFailure(result);
                    CipherOptions options = new CipherOptions(2, false);
                    BackupCreator creator = (BackupCreator) this.lockState;
                    Context context = creator.context;
                    Database database = creator.database;
                    File stagingDir = BackupCreator.stagingDirectory(creator);
                    File infoFile = new File(stagingDir, "backup_info.json");
                    BackupFileInfo info = new BackupFileInfo(System.currentTimeMillis());
                    // The info file records the current time and is written before anything else
                    // is staged.
                    String infoJson = creator.json.encode((KSerializer) BackupFileInfo.Companion.serializer(), info);
                    Charset charset = TextCharsets.UTF_8;
                    FileOutputStream infoStream = new FileOutputStream(infoFile);
                    try {
                        FileUtils.writeText(infoStream, infoJson, charset);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CommonUtils.closeFinally(infoStream, e);
                        }
                    }
                    infoStream.close();
                    // The checkpoint runs before the database file is copied. A failure aborts the
                    // whole backup before any other file is staged.
                    try {
                        database.maintenanceDao().checkpoint();
                    } catch (SQLException e) {
                        throw new BackupException(null, e, 0, 5);
                    }
                    String databasePath = database.openHelper().getWritableDatabase().path();
                    // With a null database path, the steps below are skipped: the error is
                    // reported and null is returned, leaving the info file in staging and writing
                    // nothing to the target.
                    if (databasePath != null) {
                        File databaseFile = new File(databasePath);
                        BackupCreator.copyFile(databaseFile, new File(stagingDir, "launcher.db"), false);
                        BackupCreator.onDatabaseCopied(creator, databaseFile);
                        SharedPreferences.Editor editor = creator.preferences.edit();
                        // The timestamp is saved with commit, which writes synchronously, before
                        // the preferences file is copied, so the copy carries the new timestamp.
                        editor.putLong("dralalio.launcher.key.BACKUP_TIMESTAMP", System.currentTimeMillis());
                        editor.commit();
                        BackupCreator.copyFile(new File(context.getDataDir(),
                                "shared_prefs/dralalio.launcher_preferences.xml"), new File(stagingDir, "preferences.xml"),
                                false);
                        // Fonts and user wallpapers are optional; a missing directory is simply
                        // left out of the archive.
                        File fontsDir = creator.fontStore.fontsDirectory();
                        if (fontsDir.exists()) {
                            FileUtils.copyRecursively(fontsDir, new File(stagingDir, "fonts"));
                        }
                        WallpaperStorage wallpaperStorage = creator.wallpaperStorage;
                        File wallpapersDir = new File(wallpaperStorage.context.getFilesDir(), "user_wallpapers");
                        if (wallpapersDir.exists()) {
                            FileUtils.copyRecursively(wallpapersDir, new File(stagingDir, "user_wallpapers"));
                        }
                        // The archive uses a fixed name in the cache directory, and opening it for
                        // output truncates any earlier copy. deleteOnExit removes it only when the
                        // VM exits normally.
                        File archive = new File(context.getCacheDir(), "backup.zip");
                        archive.deleteOnExit();
                        try {
                            ZipOutputStream zipStream = new ZipOutputStream(new FileOutputStream(archive));
                            try {
                                BackupCreator.zipDirectory(stagingDir, zipStream, null);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CommonUtils.closeFinally(zipStream, e);
                                }
                            }
                            zipStream.close();
                        } catch (ZipException e) {
                            throw new BackupException(null, e, 0, 5);
                        } catch (IOException e) {
                            throw new BackupException(null, e, 0, 5);
                        } catch (SecurityException e) {
                            throw new BackupException(null, e, 0, 5);
                        }
                        OutputStream target = (OutputStream) this.payload;
                        try {
                            // The encrypting stream can fail with GeneralSecurityException, which no signature declares.
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // The zip is read back from disk and copied through the cipher stream.
                            // Closing the cipher stream finishes the encryption and also closes
                            // the target stream it wraps.
                            FileInputStream input = new FileInputStream(archive);
                            try {
                                CipherOutputStream cipherStream = BackupFormat.encryptingStream(context, target);
                                try {
                                    StreamCopier.copy(input, cipherStream);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CommonUtils.closeFinally(cipherStream, e);
                                    }
                                }
                                cipherStream.close();
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CommonUtils.closeFinally(input, e);
                                }
                            }
                            input.close();
                        } catch (GeneralSecurityException e) {
                            throw new BackupException(null, e, 0, 5);
                        } catch (IOException e) {
                            throw new BackupException(null, e, 0, 5);
                        }
                        return UnitValue.INSTANCE;
                    }
                    ErrorReporter.report("Database path is null");
                    return null;
                }
                // The default branch writes the captured bitmap as PNG into the stream passed to
                // invoke. The quality value of 100 is ignored for lossless PNG, and the stream is
                // not closed here.
                default: {
                    OutputStream output = (OutputStream) this.lockState;
                    ResultUtils.throwOnFailure(result);
                    ((Bitmap) this.payload).compress(Bitmap.CompressFormat.PNG, 100, output);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; writing it as a throw ends the catch block without needing a
            // return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
