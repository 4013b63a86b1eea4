/*
 * A holder that plays one of several unrelated roles, chosen by an integer type code, and keeps
 * one untyped target whose concrete class depends on that role. Most methods cast target to the
 * class their role needs, so calling a method meant for another role throws a ClassCastException.
 * The int-only constructor builds a fresh target for a few codes: a list, maps, a request vector,
 * a state holder, or, for every other code, a composite info factory. The two-argument constructor
 * takes a caller-supplied target. The roles include pointer-event merging, response parsing,
 * launch-result dispatch, atomic state advancement, adapter and search forwarding, inset handling
 * and a Lottie network file cache kept under the app cache directory, and any collection held in
 * target is shared by every call on the same instance.
 */
package app.core;

import kotlin.ranges.IntRange;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Binder;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewInternals;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

import dralalio.launcher.util.exception.ParseServerResponseException;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SuggestOnComplete;

public final class LottieCacheHolder implements ListUpdateListener, ResponseParser, BackgroundPainter,
        LaunchResultCallback, InsetsListener, ValueResolver, SourceActionHandler,
        SuggestOnComplete, MaterialCheckable.OnCheckedChangeListener<Chip> {
    /**
     * Used as the descriptor factory whenever the reflective lookup in the constructor's default
     * branch throws.
     */
    public static final BasicInfoFactory FALLBACK_FACTORY = new BasicInfoFactory(1);

    /**
     * Fixed at construction; onAction branches on it, while every other method relies on the
     * caller having built the holder with the matching code.
     */
    public final int type;
    /**
     * Role-specific object; it is public and mutable, and the (int, boolean) constructor leaves it
     * null.
     */
    public Object target;

    /**
     * Codes without a case, such as 0 or 1, fall to the default branch and get a composite info
     * factory as target.
     */
    public LottieCacheHolder(int i) {
        this.type = i;
        switch (i) {
            case 3:
                this.target = new ArrayList();
                return;
            case 7:
                // Sixteen initial slots back the request vector that cancelAll and clearAll walk.
                ViewRequest[] requests = new ViewRequest[16];
                this.target = new RequestVector(requests);
                return;
            case 9:
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                this.target = concurrentHashMap;
                return;
            case 12:
                this.target = DelayHelper.create(InitialState.INSTANCE);
                return;
            case 16:
                this.target = new HashMap();
                return;
            case 21:
                // Passing true for access order makes iteration run from the least recently
                // accessed entry to the most recent one.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            case 24:
                this.target = new LongKeyMap(null);
                return;
            default:
                // falls back when the descriptor factory cannot be loaded reflectively
                InfoFactory descriptorFactory;
                try {
                    // getInstance is invoked as a static method with a null receiver; a missing
                    // class or method or a failed invocation all land in the catch block.
                    descriptorFactory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    descriptorFactory = FALLBACK_FACTORY;
                }
                // The basic factory sits before the reflectively loaded one in the array handed to
                // the composite.
                InfoFactory[] factories = {BasicInfoFactory.DEFAULT, descriptorFactory};
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset charset = CharsetHolder.DEFAULT_CHARSET;
                this.target = compositeFactory;
                return;
        }
    }

    public LottieCacheHolder(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The flag is not read, so target stays null until something assigns it.
     */
    public LottieCacheHolder(int i, boolean z) {
        this.type = i;
    }


    /**
     * Each pointer in the batch becomes a change that pairs its current data with what was
     * remembered for the same id. A pointer seen for the first time reports its own uptime and
     * position as the previous values, with previousDown false. For example, id 5 down at uptime
     * 100 and then again at 116 gives previousUptime 100 and previousDown true.
     */
    public PointerEvent mergeEntries(PointerInputBatch event, PositionCalculator positionCalculator) {
        LongKeyMap previous = (LongKeyMap) this.target;
        List list = (List) event.pointers;
        LongKeyMap changes = new LongKeyMap(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerData data = (PointerData) list.get(i);
            PreviousPointerData previousData = (PreviousPointerData) previous.get(data.id);
            long previousUptime = previousData == null ? data.uptime : previousData.uptime;
            boolean previousDown = previousData != null && previousData.down;
            // The remembered position is in screen coordinates, so it is converted to local space
            // to match data.position.
            long previousPosition = previousData == null ? data.position : positionCalculator.screenToLocal(previousData.positionOnScreen);
            changes.put(data.id, new PointerChange(data.id, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.pointerType, data.issuesEnterExit, data.historical, data.scrollDelta, data.originalPosition, data.classification));
            // Only pointers that are still down are remembered for the next batch; a lifted
            // pointer's entry is dropped, so a later pointer reusing its id starts fresh.
            if (data.down) {
                previous.put(data.id, new PreviousPointerData(data.uptime, data.positionOnScreen, data.down));
            } else {
                previous.remove(data.id);
            }
        }
        return new PointerEvent(changes, event);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The whole body is read as one string and then decoded with the serializer held in target;
     * only SerializationException is wrapped, and other failures propagate unchanged.
     */
    @Override
    public Object parseResponse(ServerResponse response, JsonDecoder decoder) throws ParseServerResponseException {
        String body = ResponseReader.readBody(response);
        try {
            return decoder.decode(body, (KSerializer) this.target);
        } catch (SerializationException e) {
            throw new ParseServerResponseException(null, e);
        }
    }

    @Override
    public void dispatchPending(Object obj) {
        LaunchResult result = (LaunchResult) obj;
        ResultHost host = (ResultHost) this.target;
        // The oldest pending launch is consumed; with an empty queue the result is dropped.
        PendingLaunch launch = (PendingLaunch) host.pendingLaunches.pollFirst();
        if (launch != null) {
            String ownerId = launch.ownerId;
            int requestCode = launch.requestCode;
            ResultTarget resultTarget = host.store.findById(ownerId);
            // If no target is stored under the owner id, the result is discarded even though the
            // launch was already removed from the queue.
            if (resultTarget != null) {
                resultTarget.onLaunchResult(requestCode, result.resultCode, result.data);
            }
        }
    }

    /**
     * For a call from another uid the package name is looked up and checked, and an unknown uid
     * yields false; a call from this process delegates to the registry with the held context.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) this.target;
        if (callingUid != myUid) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }
        return InterceptorRegistry.isInstantApp(context);
    }

    public void reportUncaught(CrashSettings settings, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.target;
        // Holding the controller's monitor serializes concurrent reports, and the thread blocks
        // until the submitted handling task finishes.
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            ThreadGuard.verify();
            // The timestamp is taken before submission, so it reflects when the crash was reported
            // rather than when the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = ((TaskExecutor) controller.worker.executor).submit(new CrashHandlingTask(controller, currentTimeMillis, th, thread, settings));
            try {
                TaskUtils.await(task);
            } catch (Exception unused) {
            }
        }
    }

    public TrackedState getCurrentValue() {
        return (TrackedState) ((StateHolder) this.target).getValue();
    }

    /**
     * This is a compare-and-set retry loop. Replaceable and initial states are always replaced,
     * while a progress state is replaced only by a strictly higher level. For example, current
     * level 2 with update level 3 stores the update, but update level 2 keeps the current state,
     * and the loop still ends because setting current over itself succeeds. A settled state is
     * never replaced.
     */
    public void setIfGreater(TrackedState update) {
        StateHolder holder = (StateHolder) this.target;
        TrackedState current;
        TrackedState next;
        do {
            current = (TrackedState) holder.getValue();
            if ((current instanceof ReplaceableState) || ObjectsUtil.areEqual(current, InitialState.INSTANCE) || ((current instanceof ProgressState) && update.level > current.level)) {
                next = update;
            } else if ((current instanceof ProgressState) || (current instanceof SettledState)) {
                // keep the current state
                next = current;
            } else {
                // Any other state type is treated as impossible, and the method returns without
                // writing.
                ExhaustiveGuard.unreachable();
                return;
            }
        } while (!holder.compareAndSet(current, next));
    }

    @Override
    public void onDrawBackground(BackgroundColor tools, PaintContext canvas) {
        ((Canvas) canvas.canvasHolder.nativeCanvas).drawColor(tools.color);
    }


    /**
     * The int argument is passed as the flags argument of PackageManager.getPackageInfo, after the
     * package name.
     */
    public PackageInfo getPackageInfo2(int version, String pkg) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(pkg, version);
    }

    public ApplicationInfo getApplicationInfo2(int flags, String pkg) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(pkg, flags);
    }

    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        // The detach notification and animation clearing happen only for an existing child, while
        // removeViewAt is called either way.
        if (childAt != null) {
            RecyclerViewInternals.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    public void registerCallback(RegistryListener listener) {
        ((CallbackRegistry) this.target).add(listener);
    }


    /**
     * The key and context are ignored; the held color is returned for every lookup.
     */
    @Override
    public Object resolve(ResolveKey key, ResolveContext context) {
        return (BackgroundColor) this.target;
    }

    /**
     * Type 19 enqueues controller task code 3, and every other type hands the action's view to the
     * watcher's listener. Both paths return false.
     */
    @Override
    public boolean onAction(ActionSource source, ActionContext actionContext) {
        switch (this.type) {
            case 19: {
                ScreenController controller = (ScreenController) ((ScreenHost) this.target).controller;
                TaskDispatcher dispatcher = controller.dispatcher;
                ControllerTask task = new ControllerTask(controller, 3);
                ((QueueDispatcher) dispatcher).enqueue(task);
                return false;
            }
            default: {
                View view = actionContext.view;
                ((ViewWatcher) this.target).listener.onView(view);
                return false;
            }
        }
    }

    public ArrayList toCodePoints(String text) {
        // The same list instance is cleared and reused, so each call overwrites the previously
        // returned result.
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.clear();
        int i = 0;
        while (i < text.length()) {
            int codePointAt = Character.codePointAt(text, i);
            arrayList.add(new CodePointItem(codePointAt));
            // Stepping by charCount keeps a surrogate pair as one item; for a string holding a
            // letter followed by an emoji, the index goes 0, 1, 3 and yields two items.
            i += Character.charCount(codePointAt);
        }
        return arrayList;
    }

    public void cancelAll(CancellationException cancellationException) {
        RequestVector requests = (RequestVector) this.target;
        int length = requests.size;
        // Continuations are copied out first because the vector is expected to empty itself as
        // they cancel; afterwards a nonzero size triggers CheckHelper.fail.
        CancellableWaiter[] continuations = new CancellableWaiter[length];
        for (int i = 0; i < length; i++) {
            continuations[i] = ((ViewRequest) requests.content[i]).continuation;
        }
        for (int i2 = 0; i2 < length; i2++) {
            continuations[i2].cancel(cancellationException);
        }
        if (requests.size == 0) {
            return;
        }
        CheckHelper.fail("uncancelled requests present");
    }

    public void clearAll() {
        RequestVector requests = (RequestVector) this.target;
        // until produces 0..size-1 inclusive; for size 3 elements 0, 1 and 2 are resumed, and for
        // size 0 first exceeds last, so the loop is skipped.
        IntRange range = IntMath.until(0, requests.size);
        int i = range.getFirst();
        int i2 = range.getLast();
        if (i <= i2) {
            while (true) {
                ((ViewRequest) requests.content[i]).continuation.resumeWith(UnitValue.INSTANCE);
                if (i == i2) {
                    break;
                }
                i++;
            }
        }
        // The vector is cleared only after every waiter has been resumed with Unit.
        requests.clear();
    }

    /**
     * The four notify methods forward their arguments unchanged to the adapter of the held
     * callback.
     */
    @Override
    public void notifyItemChanged(int i, Object obj, int i2) {
        ((AdapterUpdateCallback) this.target).adapter.notifyItemChanged(i, obj, i2);
    }

    @Override
    public void notifyRangeInserted(int i, int i2) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeInserted(i, i2);
    }

    @Override
    public void notifyRangeRemoved(int i, int i2) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeRemoved(i, i2);
    }

    @Override
    public void notifyRangeChanged(int i, int i2) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeChanged(i, i2);
    }

    /**
     * Search results are handed straight to the held sink.
     */
    @Override
    public void onComplete(SearchResults results) {
        ((SearchResultsSink) this.target).deliver(results);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FloatingToolbarLayout floatingToolbarLayout = (FloatingToolbarLayout) this.target;
        // When none of the four toolbar flags is set, the insets pass through untouched.
        if (!floatingToolbarLayout.sWKjSgl4I0nPgtKfBB8F2DdyAz6c && !floatingToolbarLayout.nHc1aTc1iWpuwcepiX27tBpFaHaC
                && !floatingToolbarLayout.JD3urluisQTiEEY && !floatingToolbarLayout.BzITSNhTnGIXHRB8eYGZqn4GNcc8) {
            return insets;
        }
        // The four sides are stored on the toolbar and then applied by its update method; the
        // insets are returned unconsumed.
        Insets systemInsets = insets.getInsets(655);
        floatingToolbarLayout.sDjyMKOqSNXYVumkZLzOhA6Ma = systemInsets.left;
        floatingToolbarLayout.iFor8SVLwiogzFKKahzkmdaTmq = systemInsets.top;
        floatingToolbarLayout.ERlOyt4whBcuvOBdMxSpyN6m3tpH = systemInsets.right;
        floatingToolbarLayout.wBwJvXZFvEBp = systemInsets.bottom;
        floatingToolbarLayout.szRaOYk1SsGxRkFQ2p();
        return insets;
    }

    public File getNetworkCacheDir() {
        File file = new File(((CacheDirProvider) this.target).context.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the path is deleted so that a directory can be created there;
        // mkdirs' result is not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Non-temp names are probed in the order JSON, ZIP, GZIP, returning the first that exists or
     * null; each probe resolves the directory again, which may create it.
     */
    public File findCachedFile(String s) {
        File cachedFile = new File(this.getNetworkCacheDir(), buildCacheFileName(s, FileExtension.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        } else {
            cachedFile = new File(this.getNetworkCacheDir(), buildCacheFileName(s, FileExtension.ZIP, false));
            if (cachedFile.exists()) {
                return cachedFile;
            } else {
                cachedFile = new File(this.getNetworkCacheDir(), buildCacheFileName(s, FileExtension.GZIP, false));
                return cachedFile.exists() ? cachedFile : null;
            }
        }
    }

    /**
     * The data is written under the temp name, which findCachedFile, looking only for non-temp
     * names, does not find. The input stream is closed in an outer finally even when the output
     * file cannot be opened.
     */
    public File writeToCache(String url, InputStream stream, FileExtension type) throws IOException {
        String cacheFileName = buildCacheFileName(url, type, true);
        File file = new File(this.getNetworkCacheDir(), cacheFileName);
        try {
            OutputStream output = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[1024];

                int read;
                while((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }



    public static String buildCacheFileName(String url, FileExtension type, boolean isTemp) {
        String ext = type.extension;
        if (isTemp) {
            ext = ".temp" + ext;
        }
        String baseName = url.replaceAll("\\W+", "");
        int maxNameLength = 242 - ext.length();
        // names that are too long are replaced by their MD5 hex digest
        if (baseName.length() > maxNameLength) {
            String hashedName;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, and the 16-byte digest becomes 32
                // hex characters.
                byte[] digest = md.digest(baseName.getBytes());
                StringBuilder hexString = new StringBuilder();

                for (byte b : digest) {
                    hexString.append(String.format("%02x", b));
                }

                hashedName = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the name is cut to the length budget instead.
                hashedName = baseName.substring(0, maxNameLength);
            }
            baseName = hashedName;
        }
        return TextUtil.concat("lottie_cache_", baseName, ext);
    }

    /** Type 8: a chip of a chip group was checked or unchecked; its selection manager hears of it. */
    @Override
    public void onCheckedChanged(Chip chip, boolean isChecked) {
        ((ChipSelectionManager) this.target).onCheckedChanged(chip, isChecked);
    }
}
