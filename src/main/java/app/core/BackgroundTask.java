/*
 * Runs one small job per instance, picking it by an integer kind fixed at construction and casting
 * the payload to the type that branch expects. run() is the only entry point: kinds 0 through 28
 * each have a branch, and every other value falls to the default branch. Kinds 13 and 25 delegate
 * to private helpers that update shared cell state and persist a line list. Kind 15 can post a new
 * BackgroundTask of kind 11 to an executor, so the class also feeds its own branches.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.topjohnwu.superuser.NoShellException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}, on {@code payload}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch in run(); any value other than 0 through 28, negative numbers included,
     * reaches the default branch, which casts the payload to Chip.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch chosen by kind; a mismatch only throws
     * ClassCastException when run() executes, not when the task is built.
     */
    public final Object payload;

    /**
     * Stores both values without checks, so a wrong kind/payload pairing surfaces later in run().
     */
    public BackgroundTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Joins the deque into one string, appending the separator after every element including the
     * last, and stores it under the holder's key. Example: lines ["a","b"] with separator ";"
     * store "a;b;". An empty deque stores "".
     */
    private final void saveList() {
        RequestHolder2 listHolder = (RequestHolder2) this.payload;
        // Locks the deque itself, so other code synchronizing on the same deque cannot change it
        // mid-iteration and cause a ConcurrentModificationException.
        synchronized (listHolder.lines) {
            SharedPreferences.Editor edit = ((SharedPreferences) listHolder.prefs).edit();
            Object obj2 = listHolder.key;
            StringBuilder sb = new StringBuilder();
            for (Object obj3 : (ArrayDeque) listHolder.lines) {
                sb.append((String) obj3);
                sb.append((String) listHolder.separator);
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so this call does not block on I/O.
            edit.putString((String) obj2, sb.toString()).apply();
        }
    }

    /**
     * Updates the shared CellState only when its phase is 0 or it is forced, and then only if the
     * network type changed or no country is cached. When it proceeds, it resolves the country
     * once, recomputes the signal, reports the elapsed interval and resets the counters and the
     * scan buffer.
     */
    private final void refreshCountry() {
        int i;
        LocaleWatcher localeWatcher = (LocaleWatcher) this.payload;
        StateOwner context = (StateOwner) localeWatcher.ref.get();
        // If the watcher's reference yields null, there is no state to update and the call
        // returns.
        if (context == null) {
            return;
        }
        int networkType = localeWatcher.source.getNetworkType();
        CellState cellState = context.state;
        // Every read and write of cellState below happens under its monitor, including the early
        // returns.
        synchronized (cellState) {
            int i2 = cellState.phase;
            if (i2 == 0 || cellState.forced) {
                // Example: phase 0, network type 13, no country cached, so it proceeds. Phase 13,
                // type 13, country cached, so it falls through to the return with nothing changed.
                if (i2 != networkType || cellState.country == null) {
                    // Phase is recorded before the switch, so types 0, 1 and 8 still update it
                    // even though they return without touching the country, signal or counters.
                    cellState.phase = networkType;
                    switch (networkType) {
                        case 0:
                        case 1:
                        case 8:
                            return;
                        default:
                            // The country is looked up only while none is cached; later refreshes
                            // keep it and only recompute the signal.
                            if (cellState.country == null) {
                                Context context2 = cellState.context;
                                String fallbackCountry = FlagRegistry.fallbackCountry;
                                String country;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // Prefer the network's country, else the default locale's country
                                if (context2 != null
                                        && (telephonyManager = (TelephonyManager) context2.getSystemService("phone")) != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    country = CountryCodes.normalize(networkCountryIso);
                                } else {
                                    country = CountryCodes.normalize(Locale.getDefault().getCountry());
                                }
                                cellState.country = country;
                            }
                            cellState.signal = cellState.toSignal(networkType);
                            cellState.clock.getClass();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // When startMs is positive, the interval is the time since lastMs,
                            // otherwise 0. Example: lastMs 1000 and now 4500 report 3500.
                            if (cellState.startMs > 0) {
                                i = (int) (elapsedRealtime - cellState.lastMs);
                            } else {
                                i = 0;
                            }
                            // report() must run before the counters are zeroed below, since it
                            // receives the pending value that is about to be cleared.
                            cellState.report(i, cellState.pending, cellState.signal);
                            cellState.lastMs = elapsedRealtime;
                            cellState.pending = 0L;
                            cellState.count = 0L;
                            cellState.total = 0L;
                            ScanBuffer scanBuffer = cellState.buffer;
                            ((ArrayList) scanBuffer.items).clear();
                            // Index -1 together with size and depth 0 leaves the buffer as if
                            // nothing had been scanned.
                            scanBuffer.index = -1;
                            scanBuffer.size = 0;
                            scanBuffer.depth = 0;
                            return;
                    }
                }
                return;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Font load: with no listener registered, nothing is fetched. Otherwise success
                // goes to onLoaded and any failure to onFailed, with finish() called on both
                // paths.
                LoaderTask loaderTask = (LoaderTask) obj;
                Object obj2 = loaderTask.lock;
                synchronized (obj2) {
                    if (loaderTask.listener == null) {
                        return;
                    }
                }
                try {
                    FetchedFont fetchedFont = loaderTask.fetchFonts();
                    int i2 = fetchedFont.resultCode;
                    if (i2 == 2) {
                        synchronized (loaderTask.lock) {
                        }
                    }
                    // A non-zero result code is thrown and lands in the catch below, so the
                    // listener sees it as a failure.
                    if (i2 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                    }
                    EmojiMetadataRepo metadataRepo;
                    try {
                        Method method = ReflectCache.traceMethod;
                        // Each beginSection has a matching endSection in a finally block, so trace
                        // sections close even when typeface or metadata creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        SettingsKind settings = loaderTask.settings;
                        Context context = loaderTask.context;
                        settings.getClass();
                        FetchedFont[] fonts = new FetchedFont[]{fetchedFont};
                        TypefaceFactoryImpl typefaceFactory = TypefaceFactory.instance;
                        Trace.beginSection(TraceNames.toTraceName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = typefaceFactory.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // A mapped buffer for the font file and a typeface are both required; if
                        // either is null, the load fails.
                        MappedByteBuffer mapBuffer = PreferenceFactory.mapBuffer(loaderTask.context, fetchedFont.uri);
                        if (mapBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new EmojiMetadataRepo(typeface, ObjectsUtil.readMetadata(mapBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The listener is read again under the lock because it may have changed while
                    // the font loaded; if it is now null, the result is dropped but finish() still
                    // runs.
                    synchronized (loaderTask.lock) {
                        LoadCallback loadCallback = loaderTask.listener;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    loaderTask.finish();
                    return;
                } catch (Throwable th) {
                    synchronized (loaderTask.lock) {
                        LoadCallback failureCallback = loaderTask.listener;
                        if (failureCallback != null) {
                            failureCallback.onFailed(th);
                        }
                    }
                    loaderTask.finish();
                    return;
                }
            case 1:
                // Restores the saved state, then drops the bundle reference so it is not held
                // after the restore.
                RestoreTask restoreTask = (RestoreTask) obj;
                StateDispatcher stateDispatcher = restoreTask.dispatcher;
                Bundle bundle = restoreTask.bundle;
                stateDispatcher.observer.performRestore(bundle);
                restoreTask.bundle = null;
                return;
            case 2:
                ArrayList entries = ((BackStack) obj).entries;
                int entryCount = entries.size();
                for (int index = 0; index < entryCount; index++) {
                    ((BackEntry) entries.get(index)).getClass();
                }
                return;
            case 3:
                // Detaches the draw listener, then starts a frozen-window check only if no draw is
                // pending, the activity is resumed and focused, the screen is interactive, no
                // fragment fills the container and TimeUtils does not report the last check as
                // timed out.
                FrozenWindowWatchdog frozenWindowWatchdog = (FrozenWindowWatchdog) obj;
                ViewTreeObserver viewTreeObserver = frozenWindowWatchdog.getRootView().getViewTreeObserver();
                // Calling methods on a dead ViewTreeObserver throws IllegalStateException, so
                // removal is attempted only while it is alive.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnDrawListener(frozenWindowWatchdog.drawListener);
                }
                HomeActivity homeActivity = frozenWindowWatchdog.activity;
                if (!frozenWindowWatchdog.drawPending
                        && homeActivity.getLifecycle().getCurrentState().isAtLeast(LifecycleState.RESUMED)
                        && homeActivity.hasWindowFocus()) {
                    PowerManager powerManager = frozenWindowWatchdog.powerManager;
                    if (powerManager != null && powerManager.isInteractive()
                            && homeActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null
                            && !TimeUtils.isTimedOut(FrozenWindowWatchdog.lastCheckNanos,
                            FrozenWindowWatchdog.DEFAULT_TIMEOUT, SystemClock.elapsedRealtime())) {
                        CoroutineLauncher.launch(LifecycleScopes.scopeOf(homeActivity), null, 0,
                                new FrozenCheckTask(frozenWindowWatchdog, null, 14), 3);
                    }
                }
                return;
            case 4:
                ((ImageView) obj).setVisibility(4);
                return;
            case 5:
                FocusCheck focusCheck = (FocusCheck) obj;
                HomeActivity focusHost = (HomeActivity) focusCheck.host;
                // Acts only if the input view still holds focus when this task runs, since focus
                // may have moved after the task was posted.
                if (focusHost.getCurrentFocus() == (InputFieldView) focusCheck.view) {
                    ((PrivateSpaceDispatcher) focusHost.privateSpaceHolder.value).applyVisibility(8);
                    return;
                }
                return;
            case 6:
                Callback callback = (Callback) obj;
                // A null callback is allowed and does nothing.
                if (callback != null) {
                    callback.onResult(null);
                    return;
                }
                return;
            case 7:
                LoadingAnimationView loadingAnimationView = (LoadingAnimationView) obj;
                int i3 = LoadingAnimationView.stateFlag;
                loadingAnimationView.reset();
                return;
            case 8:
                FloatParser.parse((ByteArrayInputStream) obj);
                return;
            case 9:
                // Delivery happens only while a permit of the shared semaphore is held. An
                // interrupt while waiting returns without delivering, and the finally block still
                // runs release().
                LoadRequest loadRequest = (LoadRequest) obj;
                Semaphore semaphore = loadRequest.permits;
                ResultListener resultListener = loadRequest.listener;
                if (resultListener != null) {
                    try {
                        try {
                            semaphore.acquire();
                            resultListener.onResult(loadRequest.source.getResult());
                            return;
                        } catch (InterruptedException unused) {
                            return;
                        }
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 10:
                ((Flusher) obj).flush();
                return;
            case 11:
                RouterCallbacks routerCallbacks = (RouterCallbacks) obj;
                try {
                    // If no shell can be obtained, NoShellException is swallowed and the callbacks
                    // are never enqueued.
                    routerCallbacks.enqueue(ResultUtils.obtainShell());
                } catch (NoShellException unused2) {
                }
                return;
            case 12:
                ((MaterialButton) obj).performClick();
                return;
            case 13:
                refreshCountry();
                return;
            case 14:
                ((FloatingActionButton) obj).setTranslationY(0.0f);
                return;
            case 15:
                // Wraps the event in kind-14 callbacks. It enqueues them at once on the cached
                // queue, or else hands them to kind 11 on the executor to obtain a shell first.
                QueuedEvent payload = (QueuedEvent) obj;
                RouterCallbacks routerCallbacks2 = new RouterCallbacks(14, payload);
                SerialDispatcher taskQueue = ResultUtils.cachedTaskQueue();
                if (taskQueue != null) {
                    routerCallbacks2.enqueue(taskQueue);
                    return;
                }
                // No shell yet: obtain one off the calling thread
                SerialDispatcher.executor.execute(new BackgroundTask(11, routerCallbacks2));
                return;
            case 16:
                ((Counter) obj).count--;
                return;
            case 17:
                ((Animator) obj).start();
                return;
            case 18:
                // ON_PAUSE fires only when count is 0. ON_STOP fires only when phase is 0 and
                // paused is set. Example: count 0 and phase 0 dispatch both events in that order.
                // Count 1, phase 0 and paused false dispatch nothing.
                LifecycleGate lifecycleGate = (LifecycleGate) obj;
                LifecycleDispatcher observer = lifecycleGate.observer;
                if (lifecycleGate.count == 0) {
                    lifecycleGate.paused = true;
                    observer.onEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleGate.phase == 0 && lifecycleGate.paused) {
                    observer.onEvent(LifecycleEvent.ON_STOP);
                    lifecycleGate.stopped = true;
                    return;
                }
                return;
            case 19:
                ((SessionHolder) obj).session.close();
                return;
            case 20:
                Releaser.release((Releaser) obj);
                return;
            case 21:
                LiveWrapper liveWrapper = (LiveWrapper) obj;
                boolean hasActiveObservers = liveWrapper.hasActiveObservers();
                // compareAndSet is evaluated first, so the flag turns true even without active
                // observers. While it stays true, later runs launch no refresh.
                if (liveWrapper.dispatched.compareAndSet(false, true) && hasActiveObservers) {
                    TaskScope scope = liveWrapper.owner.scope;
                    CoroutineLauncher.launch(scope, liveWrapper.key, 0, new LiveRefreshTask(liveWrapper, null, 0), 2);
                    return;
                }
                return;
            case 22:
                // Collects a key for every pinned shortcut whose user appears in ids, hands the
                // ids and keys to the root, refreshes the presenter, then clears ids. Clearing
                // comes last because applyItems receives the same list object.
                SyncTask syncTask = (SyncTask) obj;
                ArrayList list = syncTask.ids;
                Collection<LoadResult> values = ((AppRegistry) syncTask.registry).apps.values();
                ArrayList arrayList = new ArrayList();
                for (LoadResult loadResult : values) {
                    for (int index = 0; index < loadResult.items.size(); index++) {
                        List items = loadResult.items;
                        ShortcutInfo3 shortcutInfo3 = (ShortcutInfo3) items.get(index);
                        shortcutInfo3.getClass();
                        if ((shortcutInfo3 instanceof PinnedShortcut) && list.contains(shortcutInfo3.itemUser)) {
                            int i4 = loadResult.color;
                            // Low 24 bits and high 8 bits of the packed value
                            arrayList.add(new ItemKey(i4 & 16777215, i4 >>> 24));
                        }
                    }
                }
                RootHolder root = syncTask.root;
                root.applyItems(list, arrayList);
                AllAppsPresenter allAppsPresenter = syncTask.presenter;
                allAppsPresenter.refresh();
                list.clear();
                return;
            case 23:
                ((FadeTarget) obj).view.animate().alpha(0.0f).setInterpolator(InterpolatorConstants.EASE).setDuration(250L);
                return;
            case 24:
                ListHolder listHolder2 = (ListHolder) obj;
                // Detaching the adapter first releases the adapter before the list's parent
                // removes the child and the job is cancelled.
                listHolder2.recycler.setAdapter(null);
                listHolder2.parent.removeView(listHolder2.child);
                JobUtils.cancel(listHolder2.job, null);
                return;
            case 25:
                saveList();
                return;
            case 26:
                // Drains the queue one event at a time, holding the lock only around poll, so
                // dispatch runs unlocked and other threads can enqueue meanwhile. An IOException
                // from one event is discarded, and draining continues.
                SerialDispatcher taskQueue2 = (SerialDispatcher) obj;
                while (true) {
                    ArrayDeque queue = taskQueue2.queue;
                    ReentrantLock queueLock = taskQueue2.lock;
                    queueLock.lock();
                    QueuedEvent payload2;
                    try {
                        payload2 = (QueuedEvent) queue.poll();
                        if (payload2 == null) {
                            // Queue drained: mark idle and wake waiters
                            taskQueue2.running = false;
                            taskQueue2.idle.signalAll();
                        }
                    } finally {
                        queueLock.unlock();
                    }
                    if (payload2 == null) {
                        return;
                    }
                    try {
                        taskQueue2.dispatch(payload2);
                    } catch (IOException unused3) {
                    }
                }
            case 27:
                // Clears the settling flag. If the drag helper is still dragging, it settles again
                // toward the target state. Otherwise, if the behavior's state is 2, it sets the
                // target state directly.
                SheetSettler sheetSettler = (SheetSettler) obj;
                sheetSettler.settling = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetSettler.sheet;
                SideSheetDragHelper sideSheetDragHelper = sideSheetBehavior.viewDragHelper;
                if (sideSheetDragHelper != null && sideSheetDragHelper.isDragging()) {
                    sheetSettler.settle(sheetSettler.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(sheetSettler.targetState);
                        return;
                    }
                    return;
                }
            case 28:
                ((TextInputLayout) obj).getEditText().requestLayout();
                return;
            default:
                ((Chip) obj).setVisibility(8);
                return;
        }
    }
}
