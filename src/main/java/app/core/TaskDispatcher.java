/*
 * Runs one of 29 unrelated small jobs picked by an integer id, each working on a payload object
 * given at construction. The same instance serves as a Factory, as a QueueDispatcher whose enqueue
 * runs work inline, and as a no-argument function through invoke. invoke switches on taskId, casts
 * payload to the type that branch expects, and either returns a computed value or performs a side
 * effect and returns UnitValue.INSTANCE. Ids 0 to 28 have their own branch, and every other id
 * falls to the node-detaching default. Any Throwable from a branch, checked ones included, leaves
 * invoke unchanged through rethrow.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;
import dralalio.launcher.theming.ThemeWallpaperSource;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TaskDispatcher implements Factory, QueueDispatcher {
    /**
     * Chosen once at construction and never changed, so every invoke call on an instance takes the
     * same branch.
     */
    public final int taskId;
    /**
     * Its required type depends on taskId; a payload of the wrong type fails with
     * ClassCastException inside invoke.
     */
    public final Object payload;

    public TaskDispatcher(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /** Runs a task handed to this dispatcher (a screen controller's), at once on this thread. */
    @Override
    public void enqueue(Runnable task) {
        // Runs synchronously on the caller's thread, so the task has finished and any exception it
        // throws reaches the caller before enqueue returns.
        task.run();
    }

    /** Runs the task again ({@link #invoke}), dropping what it gives (an icon list entry's tap). */
    public final void invalidate() {
        // Used where only the side effect matters; the return value, often UnitValue.INSTANCE, is
        // discarded.
        invoke();
    }

    /**
     * Each branch returns directly, so at most one branch runs per call.
     */
    @Override
    public final Object invoke() {
        try {
            switch (taskId) {
                    case 0: {
                        // True once progress reaches 0.4, so 0.4 yields true and 0.39 yields
                        // false; the value is read as a Number so any numeric boxing works.
                        return ((Number) ((ProgressSource) ((ProgressOwner) payload).progressSource).currentValue()).floatValue() >= 0.4F;
                    }
                    case 1: {
                        // Reads the registry's lazy entry on each call and returns it as the
                        // result.
                        return (RegistryEntry) ((EntryHolder) payload).registry.lazyEntry.getValue();
                    }
                    case 2: {
                        ((IndexedTarget) payload).moveToIndex(0);
                        // Side-effect branches return UnitValue.INSTANCE so every id still yields
                        // a non-null result.
                        return UnitValue.INSTANCE;
                    }
                    case 3: {
                        // Unlike id 7, the remaining text is appended without quotes.
                        return "Unexpected end of input: yet to parse ".concat(((PendingInput) payload).remainingText());
                    }
                    case 4: {
                        // A new model comes from the factory on every call, so each call returns a
                        // separate controller.
                        SourceModel model = (SourceModel) ((SourceFactory) payload).create();
                        return new SourceController(model);
                    }
                    case 5: {
                        BoundCall boundCall = (BoundCall) payload;
                        // Forwards the stored argument to the stored receiver and returns whatever
                        // that call returns.
                        return boundCall.receiver.invokeWith(boundCall.argument);
                    }
                    case 6: {
                        Context context = ((PlaceholderIconSource) payload).sourceContext;
                        // Tint colour comes from the theme's onWallpaperColor attribute, resolved
                        // against the payload's context.
                        int color = CurrentTheme.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                        Drawable drawable = AnyconsStrokeWidth.W10.getStrokeContext(context).getDrawable(R.drawable.ic_ip_act_dashed_squircle);
                        // The drawable is tinted before it is returned, so callers get it already
                        // coloured.
                        DrawableTinter.applyTint(drawable, color);
                        return drawable;
                    }
                    case 7: {
                        ExpectedToken expected = (ExpectedToken) payload;
                        // Wraps the token in single quotes, so token abc gives "Unexpected end of
                        // input: yet to parse 'abc'".
                        return StringOutlines.appendAndBuild(new StringBuilder("Unexpected end of input: yet to parse '"), expected.token, '\'');
                    }
                    case 8: {
                        Context baseContext = ((ContextProvider) payload).baseContext;
                        Context applicationContext = baseContext.getApplicationContext();
                        // Prefers the application context and falls back to the base context only
                        // when getApplicationContext returns null.
                        Context context = applicationContext != null ? applicationContext : baseContext;
                        return new StoreHandle(new ContextStore(context));
                    }
                    case 9: {
                        ListPanel panel = (ListPanel) payload;
                        // Hides the content view with INVISIBLE (4), which keeps its layout space,
                        // before the list is torn down.
                        panel.contentView.setVisibility(4);
                        panel.itemBinder.bind(null);
                        RecyclerView recyclerView = panel.recyclerView;
                        recyclerView.setAdapter(null);
                        // Detaching the adapter first and then clearing the pool leaves no cached
                        // item views behind.
                        recyclerView.getRecycledViewPool().clear();
                        return UnitValue.INSTANCE;
                    }
                    case 10: {
                        StickerPreviewModel model = (StickerPreviewModel) payload;
                        WallpaperSource source;
                        // The source is resolved through WallpaperSource.resolve, but its primary
                        // colour is read after a cast to ThemeWallpaperSource, so a payload
                        // holding another source type fails here.
                        return new StickerIconSpec(new StickerStyle(AnyconsConfig.Sticker.ColorPalette.OPAL), WallpaperSource.resolve(source = model.wallpaperSource), ((ThemeWallpaperSource) source).getColors().primary, null, 0, 24);
                    }
                    case 11: {
                        ((IdSource) payload).getClass();
                        // getClass() throws NullPointerException on a null payload; otherwise the
                        // payload is ignored and each call returns a fresh random UUID string.
                        return UUID.randomUUID().toString();
                    }
                    case 12: {
                        ClasspathRoots roots = (ClasspathRoots) payload;
                        ClassLoader classLoader = roots.classLoader;
                        okio.FileSystem fileSystem = roots.fileSystem;
                        // Resources under the empty name are the classpath directory roots; only
                        // those with the file protocol become roots below.
                        ArrayList<URL> directoryUrls = Collections.list(classLoader.getResources(""));
                        ArrayList<KeyedItem> fileRoots = new ArrayList<>();
                        int directoryCount = directoryUrls.size();
                        int i = 0;
                        while (i < directoryCount) {
                            URL url = directoryUrls.get(i);
                            i++;
                            KeyedItem root;
                            if (!ObjectsUtil.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String separator = okio.Path.DIRECTORY_SEPARATOR;
                                okio.Path path = IntKey.fromFile(new File(url.toURI()));
                                root = new KeyedItem(fileSystem, path);
                            }
                            if (root != null) {
                                fileRoots.add(root);
                            }
                        }
                        // Each jar on the classpath is found through its manifest entry and
                        // becomes one archive-backed root.
                        ArrayList<URL> manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                        ArrayList<KeyedItem> jarRoots = new ArrayList<>();
                        int manifestCount = manifestUrls.size();
                        int j = 0;
                        while (j < manifestCount) {
                            URL manifestUrl = manifestUrls.get(j);
                            j++;
                            String urlText = manifestUrl.toString();
                            int entryIndex;
                            KeyedItem root;
                            // Only jar:file: URLs containing a '!' are used, so for
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF the substring from 4 to the
                            // '!' is file:/a/b.jar.
                            if (StringMatcher.startsWith(urlText, "jar:file:", false)
                                    && (entryIndex = TextUtils2.lastIndexOf(urlText, 6, "!")) != -1) {
                                String separator = okio.Path.DIRECTORY_SEPARATOR;
                                // Drop the "jar:" prefix and the entry part after '!'
                                okio.FileSystem archive = MathUtil.openArchive(IntKey.fromFile(new File(URI.create(urlText.substring(4,
                                        entryIndex)))), fileSystem, new FlowBlock(28));
                                // Each archive is rooted at the shared ClasspathRoots.ROOT path
                                // rather than at the manifest's location.
                                okio.Path rootPath = ClasspathRoots.ROOT;
                                root = new KeyedItem(archive, rootPath);
                            } else {
                                root = null;
                            }
                            if (root != null) {
                                jarRoots.add(root);
                            }
                        }
                        // Directory roots come before jar roots in the returned list, and both
                        // keep the class loader's order.
                        return CollectionsHelper.concat(fileRoots, jarRoots);
                    }
                    case 13: {
                        // Checked exceptions thrown by call() pass unchanged through the catch
                        // below.
                        return ((Callable) payload).call();
                    }
                    case 14: {
                        ((Runnable) payload).run();
                        return UnitValue.INSTANCE;
                    }
                    case 15: {
                        SeededLazy lazyValue = (SeededLazy) payload;
                        ValueInitializer initializer = lazyValue.initializer;
                        Object seed = lazyValue.seed;
                        Object value = null;
                        // A null seed goes to StateErrors.raise instead of the initializer, and
                        // value stays null.
                        if (seed != null) {
                            // The initializer receives the lazy holder itself as well as its seed.
                            value = initializer.initialize(lazyValue, seed);
                        } else {
                            StateErrors.raise("Value should be initialized");
                        }
                        return value;
                    }
                    case 16: {
                        return FlowDispatch.dispatch((FlowRequest) payload);
                    }
                    case 17: {
                        ObserverOwner owner = (ScreenObserverOwner) payload;
                        // Registers a new callback tied to this owner; calling this twice adds two
                        // callbacks.
                        owner.observers().add(new OwnerCallback(0, owner));
                        return UnitValue.INSTANCE;
                    }
                    case 18: {
                        EdgeNode node = (EdgeNode) payload;
                        EdgeSpec spec = (EdgeSpec) LocalReader.read(node, EdgeLocals.LOCAL_EDGE_SPEC);
                        node.edgeSpec = spec;
                        // The box copies the spec's four edges and is cleared to null together
                        // with the spec when no local value is found.
                        node.edgeBox = spec != null ? new EdgeBox(spec.left, spec.top, spec.right, spec.bottom) : null;
                        return UnitValue.INSTANCE;
                    }
                    case 19: {
                        Worker worker = ((WorkerOwner) payload).worker;
                        TaskExecutor executor = worker.executor;
                        WorkerRunnable task = new WorkerRunnable(worker, 0);
                        ((SerialTaskExecutor) executor).enqueue(task);
                        return UnitValue.INSTANCE;
                    }
                    case 20: {
                        SessionHandle handle = (LoadSessionHandle) payload;
                        LoadSession session = (LoadSession) handle.session;
                        // The launch happens first, then the pending result is cleared, and only
                        // then is the handle marked complete.
                        LoadGateway.launch(session.scope, null, 0, new SuspendBlock(session, null, null, 23), 3);
                        session.pendingResult = null;
                        handle.complete();
                        return UnitValue.INSTANCE;
                    }
                    case 21: {
                        String text = ((RawLabel) payload).text;
                        CharFilter defaultFilter = CharFilters.DEFAULT;
                        int length = text.length();
                        // Initial capacity is capped at 16, so a 40-character label starts at 16
                        // and grows while copying.
                        StringBuilder builder = new StringBuilder(Math.min(length, 16));
                        int i = 0;
                        int textLength = text.length();
                        // Drop ETB (0x17) control characters
                        while (i < textLength) {
                            char charAt = text.charAt(i);
                            i = i + 1;
                            if (charAt != '\u0017') {
                                builder.append(charAt);
                            }
                        }
                        return builder.toString();
                    }
                    case 22: {
                        return (ViewParent) payload;
                    }
                    case 23: {
                        ViewAnchor anchor = (ViewAnchor) payload;
                        // Locates relative to the anchor's own view, passing the anchor as well.
                        return ViewUtils.locate(anchor, anchor.anchorView);
                    }
                    case 24: {
                        PositionMapper mapper = (PositionMapper) payload;
                        ObservedState positionState = mapper.positionState;
                        // 9205357640488583168L is two NaN floats packed into one long
                        return ((PackedPoint) positionState.getValue()).packedValue != 9205357640488583168L
                                && !PackedPoint.isInvalid(((PackedPoint) positionState.getValue()).packedValue)
                                ? mapper.transform.map(((PackedPoint) positionState.getValue()).packedValue)
                                : null;
                    }
                    case 25: {
                        ReleasableHandle releasable = (ReleasableHandle) payload;
                        // The released flag makes a second call a no-op, so release runs at most
                        // once per handle.
                        if (!releasable.released) {
                            releasable.release();
                        }
                        return UnitValue.INSTANCE;
                    }
                    case 26: {
                        LottieAnimationView animationView = (LottieAnimationView) ((LoadingScreen) payload).rootView.findViewById(R.id.loading_animation_view);
                        // Fails there if the layout has no loading_animation_view, so a non-null
                        // view is returned on success.
                        ViewUtils.ensureNotNull(animationView);
                        return animationView;
                    }
                    case 27: {
                        Context appContext = ((SingularSessionReporter) payload).appContext;
                        // Built from the reporter's application context on every call, so each
                        // call returns a new store.
                        return new SessionStore(appContext, 1);
                    }
                    case 28: {
                        ChangeNotifier notifier = (ChangeNotifier) payload;
                        // Repeats while changes remain pending, which picks up changes queued
                        // while a pass was dispatching.
                        do {
                            synchronized (notifier.lock) {
                                // The dispatching flag skips delivery when a pass is already under
                                // way, and the finally below resets it even if a listener throws.
                                if (!notifier.dispatching) {
                                    notifier.dispatching = true;
                                    try {
                                        PendingBuffer buffer = notifier.pending;
                                        Object[] items = buffer.items;
                                        int size = buffer.size;
                                        for (int i = 0; i < size; i++) {
                                            PendingChange change = (PendingChange) items[i];
                                            HashSetBuffer changedSet = change.changedSet;
                                            ChangeListener listener = change.listener;
                                            Object[] elements = changedSet.elements;
                                            long[] metadata = changedSet.metadata;
                                            // The last metadata word is excluded from the group
                                            // count; an array of length 1 gives -1 and skips the
                                            // scan.
                                            int lastGroup = metadata.length - 2;
                                            if (lastGroup >= 0) {
                                                int group = 0;
                                                // Each metadata word describes 8 slots; a low byte below 0x80 marks an occupied slot
                                                while (true) {
                                                    long word = metadata[group];
                                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                        // For groups before the last, group - lastGroup is
                                                        // negative and the shift yields 0, giving 8 slots;
                                                        // for the last group it yields 1, giving 7 slots.
                                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                        for (int slot = 0; slot < slotCount; slot++) {
                                                            if ((word & 0xffL) < 128L) {
                                                                // Slot index is group * 8 + slot, so group 2 slot 3
                                                                // reads element 19.
                                                                listener.onChanged(elements[(group << 3) + slot]);
                                                            }
                                                            word >>= 8;
                                                        }
                                                        if (slotCount != 8) {
                                                            // Fewer than 8 slots means the last group was just
                                                            // scanned, so the scan stops.
                                                            break;
                                                        }
                                                    }
                                                    if (group == lastGroup) {
                                                        break;
                                                    }
                                                    group++;
                                                }
                                            }
                                            // The set is emptied after its listener has seen every
                                            // element, so the same change is not delivered twice.
                                            changedSet.clear();
                                        }
                                    } finally {
                                        notifier.dispatching = false;
                                    }
                                }
                            }
                        } while (notifier.hasPending());
                        return UnitValue.INSTANCE;
                    }
                    default: {
                        // Every id outside 0 to 28, negatives included, lands here; the parent
                        // link is cleared before the node is unlinked and its flow state released.
                        DetachableNode node = (DetachableNode) payload;
                        node.parent = null;
                        LinearSource.unlink(node);
                        FlowDispatch.detach(node);
                        FlowCollectors.dispose(node);
                        // Unlike the other branches, returns Boolean.TRUE.
                        return Boolean.TRUE;
                    }
            }
        } catch (Throwable thrown) {
            // Errors and runtime exceptions, including ClassCastException from a wrong payload,
            // leave unchanged, like checked ones.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable is thrown; the
        // RuntimeException return type lets callers write throw so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
