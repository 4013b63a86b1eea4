/*
 * Runs many small, separate coroutine bodies through one object type, with the int label choosing
 * which body a given instance carries. A caller invokes the task with two arguments, and invoke
 * builds a fresh instance through create, then runs invokeSuspend on it with UnitValue.INSTANCE as
 * the resumed value. create copies the captured receiver and, depending on the label, either
 * stores invoke's first argument in value or keeps the value captured at construction. The bodies
 * do unrelated work: onboarding step changes, slider setup, permission and package lookups, XML
 * suggestion parsing, icon and drawable loading, file writes and notification persistence. Every
 * throwable raised inside a body leaves through rethrow unchanged and unwrapped.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.NiagaraldStore;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.PvException;

import com.google.android.material.slider.Slider;

import coil3.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One class carries a body for each label, so the same three switches (invoke, create,
 * invokeSuspend) must stay in step. A label handled in one switch must be handled the same way in
 * the other two, or the casts will fail at run time.
 */
public final class ContinuationTask extends SuspendLambdaBase implements CoroutineFunction {
    /**
     * Selects the branch in invoke, create and invokeSuspend, and is fixed for the life of an
     * instance. create passes the same label to the copy it builds, except in its default branch,
     * which always builds label 29.
     */
    public final int label;
    /**
     * Object captured at construction whose type depends on the label: for example
     * OnboardingFragment for label 0, Slider for label 1 and Long for label 17. Each branch casts
     * it to the type its label expects.
     */
    public final Object receiver;
    /**
     * Not final, because create assigns invoke's first argument here after construction for labels
     * built with the three-argument constructor. For the two-object labels it is set once by the
     * four-argument constructor and create never overwrites it.
     */
    public Object value;

    /**
     * Used for labels whose body also needs the object passed to invoke. value stays null until
     * create fills it in, so invokeSuspend must only run on the copy that create returns, not on
     * this instance directly.
     */
    public ContinuationTask(Object obj, Continuation continuation, int i) {
        // The arity 2 handed to the base class matches invoke, which takes the body's argument and
        // the continuation.
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
    }

    /**
     * Used for labels that capture both objects up front. Here create ignores invoke's first
     * argument and copies value and receiver into the new task.
     */
    public ContinuationTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.value = obj;
        this.receiver = obj2;
    }

    /**
     * Casts the first argument to the type the label expects, so a wrong argument fails here with
     * ClassCastException before any work starts. It then builds a fresh task with create and runs
     * it at once with UnitValue.INSTANCE. Some labels discard the body's result and return
     * UnitValue.INSTANCE; others pass it through, as label 3 does with its Boolean and label 4
     * with its list of strings.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0: {
                StepValue e = (StepValue) obj;
                ((ContinuationTask) create((Continuation) obj2, e)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Mode cf = (Mode) obj;
                ((ContinuationTask) create((Continuation) obj2, cf)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Listener xe = (Listener) obj;
                ((ContinuationTask) create((Continuation) obj2, xe)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 3: {
                CoroutineScope b = (CoroutineScope) obj;
                // Labels 3 and 4 compute a value, so the body's result is returned instead of
                // UnitValue.INSTANCE.
                return ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 4: {
                CoroutineScope b2 = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b2)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 5: {
                Listener xe = (Listener) obj;
                ((ContinuationTask) create((Continuation) obj2, xe)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Listener xe = (Listener) obj;
                ((ContinuationTask) create((Continuation) obj2, xe)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            // Labels 7 to 12 share this branch because each one returns its body's result and
            // takes a CoroutineScope here; they differ only in create and invokeSuspend.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                CoroutineScope b = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 13: {
                CoroutineScope b3 = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b3)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 14: {
                Listener xe2 = (Listener) obj;
                ((ContinuationTask) create((Continuation) obj2, xe2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 15: {
                CoroutineScope b = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 16: {
                CoroutineScope b4 = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b4)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 17: {
                PackageUpdateManager manager = (PackageUpdateManager) obj;
                ((ContinuationTask) create((Continuation) obj2, manager)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 18: {
                Listener xe = (Listener) obj;
                ((ContinuationTask) create((Continuation) obj2, xe)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 19: {
                CoroutineScope b = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 20: {
                CoroutineScope b5 = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b5)).invokeSuspend(UnitValue.INSTANCE);
                throw null;
            }
            // For label 21 the argument is a Context, not a scope. create stores it in value, and
            // the body uses it to build the image loader.
            case 21: {
                Context context = (Context) obj;
                return ((ContinuationTask) create((Continuation) obj2, context)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 22: {
                CoroutineScope b = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 23:
            case 24: {
                CoroutineScope b = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 25:
            case 26: {
                CoroutineScope b = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 27:
            case 28: {
                CoroutineScope b = (CoroutineScope) obj;
                ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            // Covers label 29 and any label not listed above. The body's result is returned.
            default: {
                CoroutineScope b = (CoroutineScope) obj;
                return ((ContinuationTask) create((Continuation) obj2, b)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    /**
     * Always returns a new task, so the value written into it never leaks into this instance or
     * into earlier calls. Single-object labels copy receiver and place obj in value. Two-object
     * labels copy both captured fields and ignore obj.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0: {
                ContinuationTask continuationTask = new ContinuationTask((OnboardingFragment) this.receiver, continuation, 0);
                continuationTask.value = obj;
                return continuationTask;
            }
            case 1:
                // For example, label 1 copies value as the SliderOwner and receiver as the Slider.
                // The Mode passed to invoke is not kept.
                return new ContinuationTask((SliderOwner) this.value, (Slider) this.receiver, continuation, 1);
            case 2: {
                ContinuationTask continuationTask2 = new ContinuationTask((ActivityHolder) this.receiver, continuation, 2);
                continuationTask2.value = obj;
                return continuationTask2;
            }
            case 3: {
                ContinuationTask continuationTask3 = new ContinuationTask((Context) this.receiver, continuation, 3);
                continuationTask3.value = obj;
                return continuationTask3;
            }
            case 4:
                return new ContinuationTask((ApiConfig) this.value, (Query) this.receiver, continuation, 4);
            case 5: {
                ContinuationTask continuationTask4 = new ContinuationTask((InstanceHolder) this.receiver, continuation, 5);
                continuationTask4.value = obj;
                return continuationTask4;
            }
            case 6: {
                ContinuationTask continuationTask5 = new ContinuationTask((DataBuilder) this.receiver, continuation, 6);
                continuationTask5.value = obj;
                return continuationTask5;
            }
            case 7:
                return new ContinuationTask((Factory2) this.value, (Dispatcher) this.receiver, continuation, 7);
            case 8:
                return new ContinuationTask((PackageHolder) this.value, (String) this.receiver, continuation, 8);
            case 9:
                return new ContinuationTask((PackageHolder) this.value, (Dispatcher) this.receiver, continuation, 9);
            case 10:
                return new ContinuationTask((PackageContext) this.value, (String) this.receiver, continuation, 10);
            case 11:
                return new ContinuationTask((WallpaperRepository) this.value, (String) this.receiver, continuation, 11);
            case 12:
                return new ContinuationTask((ResourceHolder) this.value, (String) this.receiver, continuation, 12);
            case 13: {
                ContinuationTask continuationTask6 = new ContinuationTask((StateHolder) this.receiver, continuation, 13);
                continuationTask6.value = obj;
                return continuationTask6;
            }
            case 14: {
                ContinuationTask continuationTask7 = new ContinuationTask((RolloutManager) this.receiver, continuation, 14);
                continuationTask7.value = obj;
                return continuationTask7;
            }
            case 15:
                return new ContinuationTask((SourceHolder) this.value, (Arg) this.receiver, continuation, 15);
            case 16: {
                ContinuationTask continuationTask8 = new ContinuationTask((Factory) this.receiver, continuation, 16);
                continuationTask8.value = obj;
                return continuationTask8;
            }
            case 17: {
                // For label 17, receiver is a Long and value becomes invoke's argument. invoke has
                // already cast that argument to PackageUpdateManager, which is how the body reads
                // it.
                ContinuationTask continuationTask9 = new ContinuationTask((Long) this.receiver, continuation, 17);
                continuationTask9.value = obj;
                return continuationTask9;
            }
            case 18: {
                ContinuationTask continuationTask10 = new ContinuationTask((Controller) this.receiver, continuation, 18);
                continuationTask10.value = obj;
                return continuationTask10;
            }
            case 19: {
                ContinuationTask continuationTask11 = new ContinuationTask((LifecycleCoroutineScopeImpl) this.receiver, continuation, 19);
                continuationTask11.value = obj;
                return continuationTask11;
            }
            case 20: {
                ContinuationTask continuationTask12 = new ContinuationTask((Provider) this.receiver, continuation, 20);
                continuationTask12.value = obj;
                return continuationTask12;
            }
            case 21: {
                ContinuationTask continuationTask13 = new ContinuationTask((String) this.receiver, continuation, 21);
                continuationTask13.value = obj;
                return continuationTask13;
            }
            case 22:
                return new ContinuationTask((ContextHolder2) this.value, (Intent) this.receiver, continuation, 22);
            case 23:
                return new ContinuationTask((NiagaraldStore) this.value, (Query) this.receiver, continuation, 23);
            case 24:
                return new ContinuationTask((NiagaraldStore) this.value, (UserData) this.receiver, continuation, 24);
            case 25:
                return new ContinuationTask((String) this.value, (UserDataSource) this.receiver, continuation, 25);
            case 26:
                return new ContinuationTask((File) this.value, (UserData) this.receiver, continuation, 26);
            case 27:
                return new ContinuationTask((ParsedNotification) this.value, (NotificationListener) this.receiver, continuation, 27);
            case 28:
                return new ContinuationTask((ViewState) this.value, (FailedState) this.receiver, continuation, 28);
            // Any unlisted label produces a label-29 copy, whose body asks the PermissionChecker
            // in value for its requester.
            default:
                return new ContinuationTask((PermissionChecker) this.value, (Dispatcher) this.receiver, continuation, 29);
        }
    }

    /**
     * Each branch first passes the resumed value to ResultUtils.throwOnFailure, then runs a body
     * that never suspends and returns its result directly. Any throwable, checked or not, is
     * caught at the bottom and rethrown as is.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.label) {
                // Records the event as pendingAction, then moves the onboarding step. StepGone
                // moves 3 to 4 and 6 to 5. StepVisible moves 4 or 5 to 6. StepShown at step 5
                // either waits on the video player or jumps to 7. For example, StepGone at step 6
                // gives step 5, and StepVisible at step 2 leaves the step unchanged.
                case 0: {
                    StepValue e = (StepValue) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ((OnboardingFragment) this.receiver).pendingAction = e;
                    if (ObjectsUtil.areEqual(e, StepGone.INSTANCE) && ((OnboardingFragment) this.receiver).getStep() == 3) {
                        ((OnboardingFragment) this.receiver).setStep(4);
                    } else if (ObjectsUtil.areEqual(e, StepGone.INSTANCE) && ((OnboardingFragment) this.receiver).getStep() == 6) {
                        ((OnboardingFragment) this.receiver).setStep(5);
                    } else {
                        // The early return only matters for StepVisible. Any other case falls
                        // through to the StepShown test, which fails for a StepVisible event.
                        if (ObjectsUtil.areEqual(e, StepVisible.INSTANCE)) {
                            int i = ((OnboardingFragment) this.receiver).getStep();
                            if (i == 5 || i == 4) {
                                ((OnboardingFragment) this.receiver).setStep(6);
                                return UnitValue.INSTANCE;
                            }
                        }
                        // With animated text present, the step is left at 5. The body blocks on
                        // the player's controller with an argument of 18000, then releases the
                        // player; without animated text it advances straight to step 7.
                        if (ObjectsUtil.areEqual(e, StepShown.INSTANCE) && ((OnboardingFragment) this.receiver).getStep() == 5) {
                            if (((OnboardingFragment) this.receiver).hasAnimatedText) {
                                ViewHolderSlot videoPlayer = ((OnboardingFragment) this.receiver).videoPlayer;
                                videoPlayer.controller.await(18000L);
                                videoPlayer.release();
                            } else {
                                ((OnboardingFragment) this.receiver).setStep(7);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Resets the slider to 0 and makes its upper bound the timer's duration. This
                // happens only when timer.isEnabled(16) holds and the duration differs from the
                // sentinel -9223372036854775807L. For example, a duration of 42000 gives value 0
                // and valueTo 42000f; otherwise the slider is left as it was.
                case 1: {
                    Slider receiver = (Slider) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ViewHolderSlot viewHolderSlot = ((SliderOwner) this.value).backgroundView;
                    Timer timer = viewHolderSlot.controller;
                    if (timer.isEnabled(16)) {
                        long l = timer.getDuration();
                        if (l != -9223372036854775807L) {
                            receiver.setValue(0.0f);
                            receiver.setValueTo((float) l);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Stores the listener on the holder, prepares its wake-lock holder, then shows
                // GetUsedToItFragment on the first started HomeActivity. If no such activity
                // exists, nothing is shown and the body still returns normally.
                case 2: {
                    Listener listener = (Listener) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ((ActivityHolder) this.receiver).value = listener;
                    ((ActivityHolder) this.receiver).config.initWakeLockHolder();
                    ActivityTracker activityTracker = ActivityTracker.instance;
                    HomeActivity activity;
                    // Finds the first live HomeActivity that is at least started.
                    search: {
                        // The tracker's list is walked while holding its monitor. Entries whose
                        // weak reference was cleared, or which hold something other than a
                        // HomeActivity, become null and are skipped, as are activities that are
                        // finishing.
                        synchronized (activityTracker) {
                            ActivityIterator it = ActivityTracker.newIterator();
                            while (it.hasNext()) {
                                Object candidate = ((WeakReference) it.next()).get();
                                if (!(candidate instanceof HomeActivity)) {
                                    candidate = null;
                                }
                                activity = (HomeActivity) candidate;
                                if (activity == null || activity.isFinishing()) {
                                    continue;
                                }
                                if (activity.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED)) {
                                    break search;
                                }
                            }
                            // Reached only when the loop ends without breaking out, meaning no
                            // activity was at least STARTED.
                            activity = null;
                        }
                    }
                    if (activity != null) {
                        FragmentManager w = activity.getSupportFragmentManager();
                        // The tag lookup keeps a rerun from stacking a second copy of the fragment
                        // in the same FragmentManager.
                        if (w.findFragmentByTag("onboarding_get_used_to_it") == null) {
                            BackStackEntry k = new BackStackEntry(w);
                            k.add(GetUsedToItFragment.class, null, "onboarding_get_used_to_it");
                            k.commit();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Returns true only when the permission "org.microg.gms.EXTENDED_ACCESS" exists
                // and its packageName equals "com.google.android.gms". If the lookup throws, for
                // example because the permission is not defined, the failure becomes a null
                // PermissionInfo and the result is false.
                case 3: {
                    CoroutineScope scope = (CoroutineScope) this.value;
                    ResultUtils.throwOnFailure(obj);
                    Context context = (Context) this.receiver;
                    Object permissionResult;
                    try {
                        permissionResult = context.getPackageManager().getPermissionInfo("org.microg.gms.EXTENDED_ACCESS", 0);
                    } catch (Throwable th) {
                        permissionResult = ResultKt.createFailure(th);
                    }
                    PermissionInfo permissionInfo = (PermissionInfo) (permissionResult instanceof Result.Failure ? null
                            : permissionResult);
                    return ObjectsUtil.areEqual(permissionInfo != null ? permissionInfo.packageName : null, "com.google.android.gms");
                }
                // Fetches the response text through ApiClient, then pulls the data attribute from
                // every start tag named suggestion. In XmlPullParser, event 1 is END_DOCUMENT and
                // event 2 is START_TAG. For example, two suggestion elements with data "a" and "b"
                // yield the list ["a", "b"].
                case 4: {
                    ResultUtils.throwOnFailure(obj);
                    String str2 = (String) ApiClient.execute(((ApiConfig) this.value).client, (Query) this.receiver,
                            new Labels(17));
                    try {
                        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                        newPullParser.setInput(new StringReader(str2));
                        ArrayList arrayList = new ArrayList();
                        while (newPullParser.next() != 1) {
                            if (newPullParser.getEventType() == 2 && ObjectsUtil.areEqual(newPullParser.getName(), "suggestion")) {
                                String attributeValue = newPullParser.getAttributeValue(null, "data");
                                if (attributeValue == null) {
                                    // A suggestion without data marks the whole response as
                                    // malformed. The list built so far is dropped, and
                                    // an empty list is returned instead of a partial list.
                                    throw new XmlPullParserException("Custom exception: unexpected format");
                                }
                                arrayList.add(attributeValue);
                            }
                        }
                        return arrayList;
                    } catch (XmlPullParserException e2) {
                        ErrorLogger.log(e2, "Format of Google's suggestion API might have changed");
                        return CollectionsKt.emptyList();
                    }
                }
                // The host is cast to Instance before listener2.dismiss runs. A host of another
                // type therefore throws ClassCastException, and the listener is never dismissed.
                case 5: {
                    Listener listener2 = (Listener) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ((Instance) ((InstanceHolder) this.receiver).host).isDebugLayoutEnabled();
                    listener2.dismiss();
                    return UnitValue.INSTANCE;
                }
                // The host's switch is turned off before the listener is dismissed, so anything
                // reacting to the dismissal sees it already disabled.
                case 6: {
                    Listener listener3 = (Listener) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ((Switchable) ((DataBuilder) this.receiver).host).setEnabled(false);
                    listener3.dismiss();
                    return UnitValue.INSTANCE;
                }
                // Returns whatever ItemLoader.load yields for the factory's scope, with the given
                // dispatcher and the environment's IO dispatcher as arguments.
                case 7: {
                    ResultUtils.throwOnFailure(obj);
                    Factory2 factory2 = (Factory2) this.value;
                    return ItemLoader.load(factory2.scope, (Dispatcher) this.receiver,
                            ((AppEnvironment) factory2.config).ioDispatcher, false, 12);
                }
                // PackageManager.getApplicationIcon throws NameNotFoundException for a package
                // that is not installed. That exception propagates through rethrow.
                case 8:
                    ResultUtils.throwOnFailure(obj);
                    return ((PackageHolder) this.value).packageManager.getApplicationIcon((String) this.receiver);
                case 9: {
                    ResultUtils.throwOnFailure(obj);
                    PackageHolder packageHolder2 = (PackageHolder) this.value;
                    return ItemLoader.load(packageHolder2.name, (Dispatcher) this.receiver,
                            ((AppEnvironment) packageHolder2.config).ioDispatcher, false, 12);
                }
                // Builds IconPackInfo from the package's long version code, name and label. It
                // returns null when there is no package info, no applicationInfo, or an empty
                // label. The last constructor flag is false only for the package named
                // "ginlemon.iconpackstudio.exported". For example, a label of "" gives null.
                case 10: {
                    ResultUtils.throwOnFailure(obj);
                    PackageManager packageManager = ((PackageContext) this.value).packageManager;
                    String str4 = (String) this.receiver;
                    Object result = null;
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(packageManager, str4);
                    if (packageInfo != null) {
                        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                        if (applicationInfo != null) {
                            CharSequence label = applicationInfo.loadLabel(packageManager);
                            if (label.length() == 0) {
                                label = null;
                            }
                            if (label != null) {
                                boolean isExported = str4.equals("ginlemon.iconpackstudio.exported");
                                result = new IconPackInfo(PackageInfoCompat.getLongVersionCode(packageInfo), str4, label.toString(),
                                        !isExported);
                            }
                        }
                    }
                    return result;
                }
                // The cache is read while holding the repository's monitor. A null key returns
                // null without any lookup.
                case 11: {
                    ResultUtils.throwOnFailure(obj);
                    WallpaperRepository wallpaperRepository = (WallpaperRepository) this.value;
                    String str5 = (String) this.receiver;
                    Object cached = null;
                    synchronized (wallpaperRepository) {
                        if (str5 != null) {
                            cached = (WallpaperEntry) wallpaperRepository.cache.get(str5);
                        }
                    }
                    return cached;
                }
                // Resolves a drawable name within the holder's package. Names that are empty or
                // start with a digit are never looked up, and any exception from getIdentifier
                // leaves the id at 0. For example, "5icon" yields null, while "icon" yields its
                // drawable if getIdentifier finds it.
                case 12: {
                    ResultUtils.throwOnFailure(obj);
                    ResourceHolder resourceHolder = (ResourceHolder) this.value;
                    String str6 = (String) this.receiver;
                    int resourceId = 0;
                    Object drawable = null;
                    if (str6.length() != 0 && !Character.isDigit(StringsKt.first(str6))) {
                        try {
                            resourceId = resourceHolder.resources.getIdentifier(str6, "drawable", resourceHolder.packageName);
                        } catch (Exception e3) {
                        }
                    }
                    if (resourceId != 0) {
                        Resources resources = resourceHolder.resources;
                        try {
                            drawable = resources.getDrawable(resourceId, null);
                        } catch (Resources.NotFoundException e3) {
                        } catch (Exception e3) {
                            ErrorLogger.logError(e3);
                        }
                    }
                    return drawable;
                }
                // Launches FontLoadTask in the scope passed to invoke and stores the returned job
                // in the holder's cache field. The assignment replaces whatever was stored before,
                // and this body does not cancel the old value.
                case 13: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ((StateHolder) this.receiver).cache = CoroutineLauncher.launch(coroutineScope, null, 0,
                            new FontLoadTask((StateHolder) this.receiver, null, 1), 3);
                    return UnitValue.INSTANCE;
                }
                // The network instance is switched off and refreshed before the setup coroutine is
                // launched in the manager's config scope with the listener.
                case 14: {
                    Listener listener4 = (Listener) this.value;
                    ResultUtils.throwOnFailure(obj);
                    RolloutManager rolloutManager = (RolloutManager) this.receiver;
                    Instance network = rolloutManager.network;
                    network.enabled = false;
                    network.refresh();
                    CoroutineLauncher.launch(rolloutManager.config, null, 0,
                            new LauncherSetupCoroutine(rolloutManager, listener4, null), 3);
                    return UnitValue.INSTANCE;
                }
                // Wraps arg in a ContinuationRequest and runs its invokeSuspend before the request
                // is wrapped in a Query. The query is then executed against the SourceHolder, and
                // the result is discarded.
                case 15: {
                    ResultUtils.throwOnFailure(obj);
                    Arg arg = (Arg) this.receiver;
                    ContinuationRequest rx = new ContinuationRequest();
                    rx.context = arg;
                    rx.invokeSuspend();
                    Query query = new Query(rx);
                    ApiClient.execute((SourceHolder) this.value, query, new Labels(2));
                    return UnitValue.INSTANCE;
                }
                // Runs factory.invoke on the calling thread while a CompletionHandler is
                // registered on the Job of the scope passed to invoke. JobKt.getJob throws
                // IllegalStateException when that context holds no Job. The loop reads the
                // handler's state: 0 is confirmed with compareAndSet, 2 and 3 go on to run the
                // factory, and any other value goes to CompletionHandler.fail.
                case 16: {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineContext job = ((CoroutineScope) this.value).getCoroutineContext();
                    Factory factory = (Factory) this.receiver;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The handle is disposed in the finally block, so the completion
                        // registration is removed whether factory.invoke returns or throws.
                        CompletionHandler poll = new CompletionHandler();
                        poll.handle = JobKt.getJob(job).invokeOnCompletion(true, true, poll);
                        AtomicIntegerFieldUpdater updater = CompletionHandler.STATE_UPDATER;
                        while (true) {
                            int state = updater.get(poll);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    CompletionHandler.fail(state);
                                    throw null;
                                }
                            } else if (!updater.compareAndSet(poll, state, 0)) {
                                continue;
                            }
                            try {
                                return factory.invoke();
                            } finally {
                                poll.dispose();
                            }
                        }
                    } catch (InterruptedException e4) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e4);
                    }
                }
                // Passes the Long held in receiver, together with Events.DEFAULT, to the manager's
                // onEvent.
                case 17:
                    ResultUtils.throwOnFailure(obj);
                    ((PackageUpdateManager) this.value).onEvent(Events.DEFAULT, (Long) this.receiver);
                    return UnitValue.INSTANCE;
                // Stores the listener in the controller's label field, then launches on the host
                // with arguments copied from the MutexHolder's fields. Later changes to the holder
                // therefore do not reach this launch.
                case 18: {
                    Listener listener5 = (Listener) this.value;
                    ResultUtils.throwOnFailure(obj);
                    Controller controller = (Controller) this.receiver;
                    controller.label = listener5;
                    Instance host = (Instance) controller.host;
                    MutexHolder mutexHolder = (MutexHolder) controller.value;
                    host.launch(new ContinuationArgs(controller, mutexHolder.name, mutexHolder.count,
                            mutexHolder.extra, mutexHolder.flag, mutexHolder.other));
                    return UnitValue.INSTANCE;
                }
                // In androidx Lifecycle.State, DESTROYED orders below INITIALIZED, so the
                // comparison fails only for a destroyed lifecycle. In that case the scope's Job is
                // cancelled, if it has one; otherwise the scope handle is registered as an
                // observer.
                case 19: {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.value;
                    LifecycleCoroutineScopeImpl coroutineScopeHandle = (LifecycleCoroutineScopeImpl) this.receiver;
                    Lifecycle lifecycleRegistry = coroutineScopeHandle.getLifecycle$lifecycle_common();
                    if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycleRegistry.addObserver(coroutineScopeHandle);
                    } else {
                        Job job2 = (Job) coroutineScope2.getCoroutineContext().get(Job.Key);
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    throw null;
                }
                // Builds a letter icon from the first character of the string, upper-cased with
                // Locale.ROOT so the device locale cannot change the letter. For example, "maps"
                // gives "M"; an empty string gives null and no icon.
                case 21: {
                    Context context2 = (Context) this.value;
                    ResultUtils.throwOnFailure(obj);
                    ImageLoader imageLoader = new ImageLoaderFactory(1).create(context2, 0);
                    Character firstCharacter = StringsKt.firstOrNull((String) this.receiver);
                    String valueOf = firstCharacter != null ? String.valueOf(firstCharacter.charValue()).toUpperCase(Locale.ROOT) : null;
                    return valueOf != null ? new LetterIcon(valueOf, imageLoader, null, 60) : null;
                }
                // Picks the button text. If no activity resolves the intent, the text is the plain
                // okay string. If the resolved entry's match is 0, the text is the open-app string
                // filled with the generic email-app name. Otherwise it is the open-app string
                // filled with the resolved activity's label.
                case 22: {
                    ResultUtils.throwOnFailure(obj);
                    Context context3 = ((ContextHolder2) this.value).context;
                    ResolveInfo resolveActivity = PackageUtils.resolveActivity(context3.getPackageManager(),
                            (Intent) this.receiver, false);
                    return resolveActivity == null ? context3.getString(R.string.button_okay)
                            : resolveActivity.match == 0
                            ? context3.getString(R.string.button_open_app, context3.getString(R.string.email_app))
                            : context3.getString(R.string.button_open_app,
                            resolveActivity.loadLabel(context3.getPackageManager()));
                }
                // Executes the query with the store's client and discards the result.
                case 23:
                    ResultUtils.throwOnFailure(obj);
                    ApiClient.execute(((NiagaraldStore) this.value).client, (Query) this.receiver, new Labels(2));
                    return UnitValue.INSTANCE;
                case 24:
                    ResultUtils.throwOnFailure(obj);
                    NiagaraldStore.update((NiagaraldStore) this.value, (UserData) this.receiver);
                    return UnitValue.INSTANCE;
                case 25:
                    ResultUtils.throwOnFailure(obj);
                    return UserDataFactory.create((String) this.value, (UserDataSource) this.receiver);
                // Writes the user data text to the file with TextCharsets.DEFAULT. It returns true
                // on success and false after logging any IOException, including one raised by
                // close. If writing fails, the stream is closed through Closeables.closeFinally
                // and the original throwable is rethrown. Throwables that are not IOExceptions
                // escape this block and leave through rethrow.
                case 26: {
                    ResultUtils.throwOnFailure(obj);
                    boolean written = true;
                    try {
                        File file = (File) this.value;
                        String text = ((UserData) this.receiver).content.text;
                        Charset charset = TextCharsets.DEFAULT;
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            StreamUtils.writeText(stream, text, charset);
                        } catch (Throwable t) {
                            Closeables.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                    } catch (IOException e5) {
                        ErrorLogger.log(e5, "Failed to write Niagarald user data");
                        written = false;
                    }
                    return written;
                }
                // Turns a parsed notification into a NotificationRow and inserts it through the
                // stock DAO. A null importance goes to Checks.fail. A user serial of -1 skips the
                // insert, but the body still returns UnitValue.INSTANCE.
                case 27: {
                    ResultUtils.throwOnFailure(obj);
                    ParsedNotification parsed = (ParsedNotification) this.value;
                    NotificationListener listener = (NotificationListener) this.receiver;
                    Environment environment = (Environment) listener.environment.getValue();
                    NotificationSettings settings = (NotificationSettings) listener.settings.getValue();
                    StatusBarNotification statusBarNotification = parsed.statusBarNotification;
                    AppKey appKey = parsed.appKey;
                    NotificationContent content = parsed.content;
                    Notification notification = parsed.notification;
                    Integer importance = parsed.importance;
                    Object result = null;
                    if (importance != null) {
                        Object entry = null;
                        UserHandle user = appKey.user;
                        long userSerial = ((AppEnvironment) environment).getUserSerial(user);
                        if (userSerial != -1L) {
                            // Packs booleans into a bit mask. For example, a clearable
                            // notification with a group and a reply action gives 1 | 2 | 8 = 11,
                            // and pinning then adds 0x100 for 267.
                            int flags = parsed.isClearable ? 1 : 0;
                            if (notification.getGroup() != null) {
                                flags |= 2;
                            }
                            // The bubble bit is set only when the platform flag allows it and bit
                            // 0x1000 is set in notification.flags.
                            if (Platform.SUPPORTS_BUBBLES && (notification.flags & 0x1000) == 4096) {
                                flags |= 4;
                            }
                            if (content.hasReply) {
                                flags |= 8;
                            }
                            if (parsed.isHeadsUp) {
                                flags |= 0x20;
                            }
                            if (parsed.isSilent) {
                                flags |= 0x10;
                            }
                            if (content.hasMedia) {
                                flags |= 0x40;
                            }
                            if (parsed.isMessage) {
                                flags |= 0x80;
                            }
                            int allFlags = parsed.isPinned() ? flags | 0x100 : flags;
                            // The record stores only the int hashCode of the notification key, not
                            // the key string itself.
                            int keyHash = statusBarNotification.getKey().hashCode();
                            long postTime = statusBarNotification.getPostTime();
                            long when = notification.when;
                            Long timeoutAfter = parsed.timeoutAfter;
                            // A missing timeoutAfter is stored as 0.
                            long timeout = timeoutAfter != null ? timeoutAfter.longValue() : 0L;
                            int displayMode = settings.displayMode;
                            int color = content.color;
                            int priority = content.priority;
                            int importanceValue = importance;
                            NotificationCategory category = parsed.category;
                            NotificationRecord record = new NotificationRecord(0, keyHash, 0L, postTime, when, timeout,
                                    displayMode, color, priority, importanceValue, category, allFlags);
                            String subText = null;
                            CharSequence subTextSequence = content.subText;
                            if (subTextSequence != null) {
                                subText = subTextSequence.toString();
                            }
                            NotificationSource source = new NotificationSource(0L, userSerial, appKey.packageName,
                                    parsed.groupKey(), content.channelId, subText);
                            entry = new NotificationRow(record, source);
                        }
                        // An SQLException during the insert is logged and swallowed, so the body
                        // still reports UnitValue.INSTANCE.
                        if (entry != null) {
                            try {
                                StockDao dao = ((Database) listener.database.getValue()).stockDao();
                                FlowDispatch.execute(dao.db, false, true, new DeferredAction(23, dao, entry));
                            } catch (SQLException e6) {
                                ErrorLogger.logError(e6);
                            }
                        }
                        result = UnitValue.INSTANCE;
                    } else {
                        Checks.fail("Required value was null.");
                    }
                    return result;
                }
                // Does not show the error itself; it hands presenter and exception to
                // presenter.handler through MainThread.post as a DeferredAction.
                case 28: {
                    ResultUtils.throwOnFailure(obj);
                    ErrorPresenter presenter = ((ViewState) this.value).presenter;
                    PvException exception = ((FailedState) this.receiver).exception;
                    MainThread.post(presenter.handler, new DeferredAction(26, presenter, exception));
                    return UnitValue.INSTANCE;
                }
                // Label 29 and any unlisted label land here. The body returns ItemLoader.load for
                // the requester's package name, with the given dispatcher and no IO dispatcher.
                default:
                    ResultUtils.throwOnFailure(obj);
                    return ItemLoader.load(((Requester) ((PermissionChecker) this.value).getRequester()).packageName(),
                            (Dispatcher) this.receiver, null, false, 14);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
