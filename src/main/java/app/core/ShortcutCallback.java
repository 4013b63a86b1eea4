/*
 * Bridges the platform's LauncherApps service and the launcher's update pipeline. The constructor
 * registers the instance as a LauncherApps callback. Package and shortcut events then become sets
 * of PackageKey (a package name plus a user serial). dispatch routes each set either into the
 * queue held by requestHolder or into a new update object built from that holder's parameters. The
 * same object also queries launcher activities and pinned or dynamic shortcuts per profile, and it
 * opens system intents for the app market and private-space settings, showing a toast when they
 * fail. requestHolder must be assigned before any callback that reaches dispatch.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.DeadSystemException;
import android.os.UserHandle;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ShortcutCallback extends LauncherApps.Callback implements AppsProvider {
    public final Context context;
    public final ProfileSource profileSource;
    public final TaskScope executor;
    public final ActionDispatcher dispatcher;
    public final UserSource userSource;
    public final int apiLevel;
    public final LauncherApps launcherApps;
    /**
     * Optional receiver for shortcut changes; while it is null, onShortcutsChanged drops the event
     * without logging.
     */
    public ShortcutListener shortcutListener;
    /**
     * Checked by onPackagesAvailable: while false, an availability event starts a full refresh
     * instead of notifying the listed packages.
     */
    public boolean initialized;
    /**
     * Dereferenced by dispatch with no null check, so it has to be set before package callbacks
     * arrive.
     */
    public PackageUpdates requestHolder;

    public ShortcutCallback(Context context, TaskScope taskScope, ProfileSource profileSource, ActionDispatcher actionDispatcher, UserSource userSource) {
        this.context = context;
        this.executor = taskScope;
        this.profileSource = profileSource;
        this.dispatcher = actionDispatcher;
        this.userSource = userSource;
        this.apiLevel = 11;
        // The string is the platform's LauncherApps service name, so the cast below matches what
        // the system returns.
        Object systemService = context.getSystemService("launcherapps");
        LauncherApps launcherApps = (LauncherApps) systemService;
        this.launcherApps = launcherApps;
        this.initialized = true;
        // Registration comes after every final field is assigned, so callbacks see a fully built
        // object.
        launcherApps.registerCallback(this);
        // Only when the flag is on does the launcher turn off the system's overlay on archived app
        // icons.
        if (FeatureFlags.archiveCompatibility) {
            LauncherApps.ArchiveCompatibilityParams archiveCompatibilityParams = new LauncherApps.ArchiveCompatibilityParams();
            archiveCompatibilityParams.setEnableIconOverlay(false);
            launcherApps.setArchiveCompatibility(archiveCompatibilityParams);
        }
    }

    /**
     * Static helper that takes the instance explicitly. i is passed straight through as the query
     * flags, str limits the query to one package, and i2 is a mask. For example, i2 = 16 with a
     * package and ids [a, b] returns every shortcut of that package matching the flags, not just a
     * and b. With str null, no package, activity or ids are set, so the query covers all packages
     * of the user.
     */
    public static ArrayList queryShortcuts(ShortcutCallback shortcutCallback, int i, String str, UserHandle userHandle, List list, int i2) {
        // bit 0x10 of the mask drops the shortcut id filter
        List queryShortcuts = (i2 & 16) != 0 ? null : list;
        Iterable shortcuts = kotlin.collections.CollectionsKt.emptyList();
        LauncherApps.ShortcutQuery shortcutQuery = new LauncherApps.ShortcutQuery();
        shortcutQuery.setQueryFlags(i);
        if (str != null) {
            shortcutQuery.setPackage(str);
            shortcutQuery.setActivity(null);
            shortcutQuery.setShortcutIds(queryShortcuts);
        }
        try {
            // lets the checked DeadSystemException be caught below
            if (false) {
                throw (DeadSystemException) null;
            }
            // If the service throws, or returns null, an empty list is
            // wrapped instead, so callers never get an exception from this query.
            List list2 = shortcutCallback.launcherApps.getShortcuts(shortcutQuery, userHandle);
            if (list2 != null) {
                shortcuts = list2;
            }
        } catch (DeadSystemException | RuntimeException unused) {
        }
        ArrayList arrayList = new ArrayList(CollectionCapacity.defaultCapacity(shortcuts, 10));
        for (ShortcutInfo shortcutInfo : (Iterable<ShortcutInfo>) shortcuts) {
            // Each result is wrapped together with the profile source and this callback, so
            // wrappers can call back into it.
            arrayList.add(new ShortcutWrapper(shortcutCallback.profileSource, shortcutCallback, shortcutInfo));
        }
        return arrayList;
    }

    /**
     * Maps activity keys to package keys for the same user. A one-element input takes a fast path
     * that returns an immutable singleton. An empty input falls through to the loop and returns an
     * empty PackageKeySet.
     */
    public static final Set toPackageKeys(ShortcutCallback shortcutCallback, HashSet set) {
        if (set.size() == 1) {
            ActivityKey activityKey = (ActivityKey) CollectionsHelper.firstElement(set);
            return Collections.singleton(new PackageKey(activityKey.component.getPackageName(), activityKey.user));
        }
        PackageKeySet packageKeySet = new PackageKeySet();
        for (ActivityKey activityKey : (HashSet<ActivityKey>) set) {
            packageKeySet.add(new PackageKey(activityKey.component.getPackageName(), activityKey.user));
        }
        return packageKeySet;
    }

    /**
     * Returns launcher activities of every package for every profile, not shortcut data. With
     * exactly one profile, exceptions propagate. With several, each profile fails on its own.
     * Example: profiles [main, work] where work throws SecurityException yield main's activities
     * plus the set {work}.
     */
    public final LauncherActivities getAllShortcuts() {
        List profiles = ((ProfileHost) this.profileSource).getProfiles();
        if (profiles.size() == 1) {
            List activities = getActivities(null, (UserHandle) CollectionsHelper.first(profiles));
            return new LauncherActivities(activities, EmptyUserSet.INSTANCE);
        }
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        for (Object profile : profiles) {
            UserHandle userHandle = (UserHandle) profile;
            try {
                ListUtils.addAll(arrayList, getActivities(null, userHandle));
            } catch (SecurityException e2) {
                ErrorLogger.report(new ShortcutError(userHandle, e2));
                hashSet.add(userHandle);
            } catch (NullPointerException e3) {
                ErrorLogger.report(new ShortcutError(userHandle, e3));
            }
        }
        return new LauncherActivities(arrayList, hashSet);
    }

    /**
     * Reports and returns false on SecurityException or IllegalStateException; any other exception
     * propagates to the caller.
     */
    public final boolean hasHostPermission() {
        try {
            return this.launcherApps.hasShortcutHostPermission();
        } catch (SecurityException e2) {
            ErrorLogger.report(e2, "Failed to make shortcut manager call");
        } catch (IllegalStateException e3) {
            ErrorLogger.report(e3, "Failed to make shortcut manager call");
        }
        return false;
    }

    /**
     * With no current user nothing happens and no message is shown. A null package name opens the
     * market page for dralalio.launcher.
     */
    public final void openAppMarket(String str) {
        UserHandle currentUser = ((ProfileHost) this.profileSource).getCurrentUser();
        if (currentUser != null) {
            if (str == null) {
                str = "dralalio.launcher";
            }
            IntentSender appMarketActivityIntent = this.launcherApps.getAppMarketActivityIntent(str, currentUser);
            // A null intent means the market cannot handle the package, which is shown as
            // app-not-available rather than as a generic error.
            if (appMarketActivityIntent == null) {
                Toast.makeText(this.context, R.string.error_app_not_available, 0).show();
            } else {
                try {
                    // Any failure while sending falls back to the generic error toast, so the
                    // caller never sees an exception.
                    appMarketActivityIntent.sendIntent(null, 0, null, null, null);
                } catch (Exception unused) {
                    Toast.makeText(this.context, R.string.error_unknown, 0).show();
                }
            }
        }
    }

    /**
     * A null package name lists the launcher activities of all packages for the user. A null user
     * is reported and replaced with the primary user, so the query still runs.
     */
    public final List getActivities(String str, UserHandle userHandle) {
        if (userHandle == null) {
            ErrorLogger.report(new IllegalArgumentException("userHandle is null, falling back to primary user"));
            userHandle = ((ProfileHost) this.profileSource).primaryUser;
        }
        return this.launcherApps.getActivityList(str, userHandle);
    }

    public final void notifyPackages(String[] strArr, UserHandle userHandle) {
        Set set;
        // The serial is computed once and shared by every key built from the array.
        long userSerial = ((ProfileHost) this.profileSource).getUserSerial(userHandle);
        // A single name becomes an immutable singleton. Every other length goes to a
        // PackageKeySet, so an empty array dispatches an empty set.
        if (strArr.length == 1) {
            int length = strArr.length;
            if (length != 0) {
                if (length == 1) {
                    set = Collections.singleton(new PackageKey(strArr[0], userSerial));
                } else {
                    Failures2.throwIllegalState("Array has more than one element.");
                    return;
                }
            } else {
                ArgumentLog.log("Array is empty.");
                return;
            }
        } else {
            set = new PackageKeySet();
            for (String str : strArr) {
                ((PackageKeySet) set).add(new PackageKey(str, userSerial));
            }
        }
        dispatch(1, set);
    }

    /**
     * Any action other than 1 first clears the pending queue. Then ActionType.typeOf picks the
     * branch. For example, onPackageRemoved passes 3, which clears the queue before its branch
     * runs.
     */
    public final void dispatch(int i, Set set) {
        PackageUpdates requestHolder2 = this.requestHolder;
        ShortcutQueue shortcutQueue = (ShortcutQueue) requestHolder2.queue;
        if (i != 1) {
            shortcutQueue.clear();
        }
        int typeOf = ActionType.typeOf(i);
        if (typeOf != 0) {
            if (typeOf == 1) {
                AddParams addParams = (AddParams) requestHolder2.addParams;
                // Add and remove share ChangeUpdate and differ only in the parameter block and the
                // final mode argument (0 or 1); the object is built and not kept here.
                new ChangeUpdate(set, addParams.context, addParams.executor, addParams.profileSource, addParams.dispatcher, 0);
                return;
            } else if (typeOf == 2) {
                RemoveParams removeParams = (RemoveParams) requestHolder2.removeParams;
                new ChangeUpdate(set, removeParams.context, removeParams.executor, removeParams.profileSource, removeParams.dispatcher, 1);
                return;
            } else if (typeOf == 3) {
                PinnedParams pinnedParams = (PinnedParams) requestHolder2.pinnedParams;
                new PinnedUpdate(set, pinnedParams.context, pinnedParams.executor, pinnedParams.profileSource);
                return;
            }
            BranchErrors.noMatch();
        } else {
            // Type 0 only queues the keys; no update object is built on this path.
            shortcutQueue.enqueue((Collection) set);
        }
    }

    /**
     * Lists only the activities of the component's package for the request's user, then returns
     * the first one whose component equals the request's. It returns null when none matches.
     */
    public final LauncherActivityInfo findActivityInfo(ActivityRequest activityRequest) {
        ComponentName component = activityRequest.component;
        Iterator iterator = getActivities(component.getPackageName(), activityRequest.user).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (ObjectsUtil.areEqual(((LauncherActivityInfo) next).getComponentName(), component)) {
                return (LauncherActivityInfo) next;
            }
        }
        return null;
    }

    @Override
    public final void onPackageAdded(String str, UserHandle userHandle) {
        // The log records whether the event concerns the process's own user or another profile.
        ShortcutLogHolder.logger.log("onPackageAdded: " + str + " user: " + userHandle + " isDefaultUser: " + userHandle.equals(android.os.Process.myUserHandle()));
        // Additions and changes both use action 1, so they leave the pending queue intact.
        dispatch(1, Collections.singleton(new PackageKey(str, ((ProfileHost) this.profileSource).getUserSerial(userHandle))));
    }

    @Override
    public final void onPackageChanged(String str, UserHandle userHandle) {
        ShortcutLogHolder.logger.log("onPackageChanged: ".concat(str));
        dispatch(1, Collections.singleton(new PackageKey(str, ((ProfileHost) this.profileSource).getUserSerial(userHandle))));
    }

    @Override
    public final void onPackageRemoved(String str, UserHandle userHandle) {
        ShortcutLogHolder.logger.log("onPackageRemoved: ".concat(str));
        // Removal uses action 3, which clears the pending queue before dispatching.
        dispatch(3, Collections.singleton(new PackageKey(str, ((ProfileHost) this.profileSource).getUserSerial(userHandle))));
    }

    @Override
    public final void onPackagesAvailable(String[] strArr, UserHandle userHandle, boolean z) {
        ShortcutLogHolder.logger.log("onPackagesAvailable: ".concat(Arrays.toString(strArr)));
        if (!this.initialized) {
            this.initialized = true;
            RefreshTask refreshTask = new RefreshTask(this, null, 26);
            // The refresh runs in the task scope, and the return keeps the listed packages from
            // also being dispatched on their own.
            CoroutineLauncherKt.launchUnsafe$default(this.executor, null, 0, refreshTask, 3);
            return;
        }
        notifyPackages(strArr, userHandle);
    }

    @Override
    public final void onPackagesSuspended(String[] strArr, UserHandle userHandle) {
        super.onPackagesSuspended(strArr, userHandle);
        ShortcutLogHolder.logger.log("onPackagesSuspended: ".concat(Arrays.toString(strArr)));
        notifyPackages(strArr, userHandle);
    }

    @Override
    public final void onPackagesUnavailable(String[] strArr, UserHandle userHandle, boolean z) {
        // Unavailability is only logged; nothing is dispatched and no state changes.
        ShortcutLogHolder.logger.log("onPackagesUnavailable: ".concat(Arrays.toString(strArr)));
    }

    @Override
    public final void onPackagesUnsuspended(String[] strArr, UserHandle userHandle) {
        super.onPackagesUnsuspended(strArr, userHandle);
        ShortcutLogHolder.logger.log("onPackagesUnsuspended ".concat(Arrays.toString(strArr)));
        notifyPackages(strArr, userHandle);
    }

    @Override
    public final void onShortcutsChanged(String str, List list, UserHandle userHandle) {
        // The changed shortcut list is not inspected. The whole package is queued directly on the
        // listener, bypassing dispatch and requestHolder.
        super.onShortcutsChanged(str, list, userHandle);
        Set singleton = Collections.singleton(new PackageKey(str, ((ProfileHost) this.profileSource).getUserSerial(userHandle)));
        ShortcutListener shortcutListener2 = this.shortcutListener;
        if (shortcutListener2 != null) {
            ShortcutLogHolder.logger.log("onNougatShortcutsChanged: %s", new Object[]{singleton});
            shortcutListener2.queue.enqueue((Collection) singleton);
        }
    }

    /**
     * Fails the same way openAppMarket does: app-not-available for a null intent, and a generic
     * error when sending throws.
     */
    public final void openPrivateSpaceSettings() {
        IntentSender privateSpaceSettingsIntent = this.launcherApps.getPrivateSpaceSettingsIntent();
        if (privateSpaceSettingsIntent == null) {
            Toast.makeText(this.context, R.string.error_app_not_available, 0).show();
        } else {
            try {
                privateSpaceSettingsIntent.sendIntent(null, 0, null, null, null);
            } catch (Exception unused) {
                Toast.makeText(this.context, R.string.error_unknown, 0).show();
            }
        }
    }
}
