/*
 * One class plays many unrelated roles, chosen by the integer kind. Each role casts the shared
 * target field to its own type and forwards to it or works on it. The constructors fix kind and
 * seed target: the int-only one builds a default holder per kind, and the others take an existing
 * binding, a protobuf output that is linked back to this delegate, or a wrapped task callback. The
 * roles cover delayed menu-item scheduling on a handler, RecyclerView move and change animations,
 * collapsed-size queries, permission and credential results, preference click actions, protobuf
 * group writing, stream forwarding and a reflective window-layout listener. A method called on an
 * instance whose target has another type fails at the cast.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewInternals;

import dralalio.launcher.R;
import dralalio.launcher.analytics.AnalyticsTracker;
import dralalio.launcher.ui.HomeActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedDelegate implements ItemScheduler,
        CollapsibleLayout,
        Attachable,
        Refreshable,
        MenuCallbacks,
        VisibilityControl,
        ResultSink,
        StreamDelegate, CredentialManagerCallback<Object, Throwable>, PrefActionListener, ActivityOptionsSource {

    // Selects which role this instance plays and what the target holds.
    public final int kind;
    /**
     * Holds the role's object. It stays null after the (int, boolean) constructor until someone
     * assigns it, since the field is public.
     */
    public Object target;
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public static volatile TaggedDelegate instance;

    /**
     * Seeds target by kind: 5 gets a counter at 0, 15 a handler on the main looper, 21 a JPEG
     * image buffer, 25 a visibility state, 26 a concurrent map, and any other kind an empty
     * HashSet.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new AtomicInteger(0);
                break;
            case 15:
                target = HandlerFactory.create(Looper.getMainLooper());
                break;
            case 21:
                target = new ImageBuffer("image/jpeg");
                break;
            case 25:
                target = new VisibilityState();
                break;
            case 26:
                target = new ConcurrentHashMap<>();
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Leaves target null; the boolean is never read.
     */
    public TaggedDelegate(int kind, boolean ignored) {
        this.kind = kind;
    }

    public TaggedDelegate(int kind, Object binding) {
        this.kind = kind;
        target = binding;
    }

    /**
     * Links both ways: writeGroup later hands target.owner, which is this delegate, to the schema,
     * so nested writes route back through here.
     */
    public TaggedDelegate(ProtoOutput target) {
        this.kind = 9;
        Checks.checkNotNull("output", target);
        this.target = target;
        target.owner = this;
    }

    public TaggedDelegate(String fileName, TaskCallback t) {
        this.kind = 29;
        // fileName is not read; the given callback is wrapped in a new TaskCallback tagged 12.
        target = new TaskCallback(12, t);
    }

    /** Kind 1: the activity options it wraps, as the bundle an activity is started with. */
    @Override
    public android.os.Bundle toBundle() {
        // The compat wrapper is checked first; any other target must be a platform
        // ActivityOptions, or the cast fails.
        if (target instanceof androidx.core.app.ActivityOptionsCompat) {
            return ((androidx.core.app.ActivityOptionsCompat) target).toBundle();
        }
        return ((android.app.ActivityOptions) target).toBundle();
    }

    @Override
    public void scheduleNextItem(MenuNode item, ScheduleCallback callback) {
        DelayedState ds = (DelayedState) target;
        Handler handler = ds.handler;
        // A null token matches every pending callback, so anything earlier scheduled on this
        // handler is dropped and at most one item is pending.
        handler.removeCallbacksAndMessages(null);
        List<PendingItem> actions = ds.entries;
        int index = -1;
        PendingItem pa;
        int i = 0;
        int n = actions.size();
        // Linear search by identity for the entry that wraps the given item.
        while (true) {
            if (i >= n) {
                break;
            }
            pa = actions.get(i);
            if (item == pa.item) {
                index = i;
                break;
            }
            i++;
        }

        // When the item is not listed, nothing is scheduled, yet the handler has already been
        // cleared.
        if (index == -1) {
            return;
        }
        PendingItem nextObj = null;
        // Takes the entry after the match, or null when the match is last; with 3 entries and a
        // match at 2, index becomes 3, which is not below 3, so nextObj stays null.
        if (++index < actions.size()) {
            nextObj = actions.get(index);
        }
        ItemRunnable it = new ItemRunnable(this, nextObj, callback, item, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Posting with the item as token lets cancelPendingCallbacks remove just this runnable; it
        // runs 200 ms later on the uptime clock.
        handler.postAtTime(it, item, uptimeMillis + 200);
    }

    public void animateLayoutMove(ItemHolder holder, ItemBounds currentPosition, ItemBounds newPosition) {
        RecyclerView recyclerView = (RecyclerView) target;
        // The view leaves the scrap list and joins the animating views before any animation
        // starts, so it is not reused mid-move.
        RecyclerViewInternals.unscrapView(recyclerView, holder);
        RecyclerViewInternals.addAnimatingView(recyclerView, holder);
        holder.setRecyclable(false);
        DefaultAnimator defaultAnimator = (DefaultAnimator) recyclerView.getItemAnimator();
        int i;
        int i2;
        boolean z = true;
        int i3 = currentPosition.left;
        int i4 = currentPosition.top;
        View view = holder.itemView;
        // A missing new position falls back to the view's current left and top.
        if (newPosition == null) {
            i = view.getLeft();
        } else {
            i = newPosition.left;
        }
        if (newPosition == null) {
            i2 = view.getTop();
        } else {
            i2 = newPosition.top;
        }
        // Moves only when the holder is not in flight and the position changed; for example,
        // current (10,20) with the view at (10,20) takes the else branch. The view is laid out at
        // the target with its size kept, then animated from the old corner.
        if (!holder.isInFlight() && (i3 != i || i4 != i2)) {
            view.layout(i, i2, view.getWidth() + i, view.getHeight() + i2);
            z = defaultAnimator.animateMove(holder, i3, i4, i, i2);
        } else {
            // The holder is prepared and queued in pendingMoves instead of animated now.
            defaultAnimator.prepareMove(holder);
            defaultAnimator.pendingMoves.add(holder);
        }
        // z stays true on the queued branch, so the runner is posted then as well as when
        // animateMove asks for it.
        if (z) {
            RecyclerViewInternals.postAnimationRunner(recyclerView);
        }
    }

    public void animateItemChange(ItemHolder holder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        RecyclerView recyclerView = (RecyclerView) target;
        holder.setRecyclable(false);
        DefaultAnimator defaultAnimator = (DefaultAnimator) recyclerView.getItemAnimator();
        boolean z = true;
        // A null pre-layout or unchanged corner just finishes the change; pre (0,0) and post
        // (0,50) instead animate a 50 px move down.
        if (preLayoutInfo != null) {
            int i = preLayoutInfo.left;
            int i2 = preLayoutInfo.top;
            int i3 = postLayoutInfo.left;
            int i4 = postLayoutInfo.top;
            if (i != i3 || i2 != i4) {
                z = defaultAnimator.animateMove(holder, i, i2, i3, i4);
            } else {
                defaultAnimator.finishChange(holder);
            }
        } else {
            defaultAnimator.finishChange(holder);
        }
        if (z) {
            RecyclerViewInternals.postAnimationRunner(recyclerView);
        }
    }

    @Override
    public int getCollapsedSize2() {
        return ((CollapsibleView) target).getCollapsedSize();
    }

    @Override
    public void dispatchResults(Object results) {
        Map map = (Map) results;
        BackStack backStack = (BackStack) target;
        // Keys and values are taken in the map's own iteration order; each value must be a
        // Boolean, or the cast throws.
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList<>(map.values());
        // Boolean results as 0 / -1 codes
        int[] iArr = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            iArr[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        // The oldest pending action is consumed; with none queued, the results are dropped.
        PendingAction pa = (PendingAction) backStack.pendingActions.pollFirst();
        if (pa == null) {
            return;
        }
        backStack.checker.throwIfError(pa.name);
    }

    /**
     * A result as the callback receives it: kind 13 (the credential request's callback) hands it
     * to the waiting job, the others dispatch it as a map of permission results.
     */
    @Override
    public void onResult(Object result) {
        if (kind == 13) {
            deliverResult(result);
        } else {
            dispatchResults(result);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Any Throwable that is not a GetCredentialException fails the cast in onCredentialError.
        onCredentialError(error);
    }

    public void onCredentialError(Object o) {
        GetCredentialException error = (GetCredentialException) o;
        CredentialJob credentialJob = (CredentialJob) target;
        // Only an idle job emits the failure; in any other state it is dropped, and deliverResult
        // applies the same guard to successes.
        if (credentialJob.getState() instanceof IdleState) {
            WallpaperFailure wallpaperFailure = new WallpaperFailure(error);
            credentialJob.emit(wallpaperFailure);
        }
    }

    @Override
    public void attach(StreamOutput nativeCrash) {
        ((StreamDelegate) target).attach(nativeCrash);
    }

    @Override
    public int getCollapsedLength() {
        return ((CollapsibleView) target).getCollapsedSize();
    }

    @Override
    public boolean onSubMenuSelected(MenuNode item) {
        MenuNode root = item.getRoot();
        MenuHost menuHost = (MenuHost) target;
        // Only the root item of an open menu notifies the window callback, and not while
        // suppressed; the method always returns true.
        if (item == root && menuHost.menuOpen) {
            Window.Callback callback = menuHost.window.getCallback();
            if (callback != null && !menuHost.suppressed) {
                callback.onMenuOpened(108, item);
            }
        }
        return true;
    }

    @Override
    public void cancelPendingCallbacks(MenuNode item, android.view.MenuItem menuItem) {
        ((DelayedState) target).handler.removeCallbacksAndMessages(item);
    }

    @Override
    public void onMenuClosed(MenuNode item, boolean opening) {
        MenuHost menuHost = (MenuHost) target;
        MenuNode topItem = item.getRoot();

        // A nested item is resolved to its root, and the entry is looked up by that root; a
        // top-level item is looked up by itself.
        int needsSwap = topItem != item ? 1 : 0;
        MenuNode owner = topItem;

        if (needsSwap == 0) {
            owner = item;
        }

        MenuEntry[] entries = menuHost.menuEntries;
        // A null entries array is treated as empty, so nothing is selected.
        int entryCount = entries != null ? entries.length : 0;
        MenuEntry targetEntry = null;

        int i = 0;
        // Takes the first non-null entry whose item is the owner, compared by identity.
        while (i < entryCount) {
            MenuEntry candidate = entries[i];
            if (candidate != null && candidate.item == owner) {
                targetEntry = candidate;
                break;
            }

            i++;
        }

        if (targetEntry != null) {
            // For a nested item the entry is rebound to the root and always selected; a top-level
            // item's selection follows the opening flag.
            if (needsSwap != 0) {
                menuHost.replaceEntry(targetEntry.host, targetEntry, topItem);
                menuHost.setSelected(targetEntry, true);
            } else {
                menuHost.setSelected(targetEntry, opening);
            }
        }
    }

    public void setItemVisibility(int position, boolean visible) {
        VisibilityState visibilityState = (VisibilityState) target;
        if (visible) {
            visibilityState.apply(position);
        } else {
            visibilityState.getClass();
        }
    }

    @Override
    public void throwIfError() {
        try {
            ThrowingHolder throwingHolder = (ThrowingHolder) target;
            // The source's own error is raised first; only then is the stored IOException thrown.
            throwingHolder.source.throwIfError();
            IOException iOException = throwingHolder.error;
            if (iOException != null) {
                throw iOException;
            }
        } catch (IOException e) {
            // The interface method declares no IOException, so it is rethrown unchecked
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getCollapsedPadding2() {
        return ((CollapsibleView) target).getCollapsedPadding();
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        CollapsibleView collapsibleView = (CollapsibleView) target;
        int i = collapsibleView.getCollapsedSize();
        // Width and height both come from the collapsed size, so the params are square.
        return new ViewGroup.LayoutParams(i, collapsibleView.getCollapsedSize());
    }

    @Override
    public boolean onActionSelected(ClickablePref pref, ItemHolderInfo state) {
        int i = kind;
        // Kind 10 opens the link from a string resource with a VIEW intent and logs an analytics
        // event; kind 2 dispatches settings action 4; any other kind opens the help links. Every
        // branch returns false.
        if (i == 10) {
            View itemView = state.view;
            Context context = ((ContextHolder) target).context;
            String stringUrl = context.getString(R.string.telegram_discussion_group_link);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringUrl));
            ActivityLauncher.launch(intent, context, itemView);
            AnalyticsTracker.logEvent(AnalyticsCompanion.Companion, "pref_telegram");
            return false;
        } else if (i == 2) {
            SettingsHost settingsHost = ((AdvancedSettingsScreen) target).settingsHost;
            ((ValueDispatcher) settingsHost.valueSource).dispatch(new SettingsAction(settingsHost, 4));
            return false;
        } else {
            ActionSource actionSource = (ActionSource) target;
            ((HelpLinks) actionSource.links).open();
            return false;
        }
    }

    @Override
    public int getCollapsedInset() {
        return ((CollapsibleView) target).getCollapsedPadding();
    }

    @Override
    public int readFrom(StreamInput context) throws IOException {
        return ((StreamDelegate) target).readFrom(context);
    }

    public void reset() {
        ((ResetTarget) target).getClass();
    }

    public void deliverResult(Object o) {
        GetCredentialResponse result = (GetCredentialResponse) o;
        CredentialJob credentialJob = (CredentialJob) target;
        if (credentialJob.getState() instanceof IdleState) {
            credentialJob.emit(result);
        }
    }

    public void writeGroup(int index, Object messageLite, MessageSchema mergingSchema) throws IOException {
        ProtoOutput codedOutputStreamWriter = (ProtoOutput) target;
        androidx.datastore.preferences.protobuf.MessageLite messageLite2 = (androidx.datastore.preferences.protobuf.MessageLite) messageLite;
        // Under the protobuf wire format, wire type 3 opens a group and 4 closes it, both with the
        // same field number, and the message body is written between them.
        codedOutputStreamWriter.writeTag(index, 3);
        mergingSchema.writeTo(messageLite2, codedOutputStreamWriter.owner);
        codedOutputStreamWriter.writeTag(index, 4);
    }

    public void postUpdate(UpdateSource source, List list) {
        Dispatcher dispatcher = (Dispatcher) target;
        // The source and list are wrapped in a task and handed to the dispatcher's queue, not
        // applied here.
        UpdateTask updateTask = new UpdateTask(source, list);
        dispatcher.enqueue(updateTask);
    }

    @Override
    public void seekTo(long ms) {
        ((StreamDelegate) target).seekTo(ms);
    }

    @Override
    public void refresh() {
        ((StreamDelegate) target).refresh();
    }

    public RemovalHandle registerWindowLayoutListener(Object extensions, PolymorphicScopeImpl tracker, HomeActivity activity, LayoutInfoCallback callback) {
        try {
            WindowLayoutHandler windowLayoutHandler = new WindowLayoutHandler(tracker, callback);
            // Consumer is loaded through the target class loader, and the proxy implements that
            // type, forwarding calls to the layout handler.
            Class<?> handlerClass = ((ClassLoader) target).loadClass("java.util.function.Consumer");
            Object proxy = Proxy.newProxyInstance((ClassLoader) target, new Class[]{handlerClass}, windowLayoutHandler);
            // The extension's listener methods are found by name at runtime; the remove method is
            // resolved now so the returned handle can unregister this same proxy.
            Method registerMethod = extensions.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, handlerClass);
            registerMethod.invoke(extensions, activity, proxy);
            Method unregisterMethod = extensions.getClass().getMethod("removeWindowLayoutInfoListener", ((ClassLoader) target).loadClass("java.util.function.Consumer"));
            return new RemovalHandle(unregisterMethod, extensions, proxy);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing method or an exception inside the call, is
            // rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
