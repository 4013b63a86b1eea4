/*
 * Packs a task number and two untyped objects into a Runnable, so that many small deferred actions
 * can share one class and be handed to executors, handlers or threads. run switches on taskId,
 * casts target and argument to the types that branch expects, and performs one action. These
 * actions include completing a TaskCompletionSource, forwarding a media metrics event, classifying
 * the active network, notifying listeners, tagging views or releasing a wake lock. Branch 28
 * builds a new dispatcher with taskId 29 and runs it on its own thread, and that value falls
 * through to the default branch.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RemoteViews;

import dralalio.launcher.ui.LoadingAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher3 implements Runnable {

    /**
     * The argument for the chosen branch; its expected type changes with taskId.
     */
    public final Object argument;
    /**
     * The object the chosen branch acts on; each case casts it to its own type.
     */
    public final Object target;
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and every other value,
     * including 29, takes the default wake-lock release.
     */
    public final int taskId;

    /**
     * Stores the three values without checks, so a target or argument of the wrong type for the
     * chosen taskId only fails later, inside run, with a ClassCastException.
     */
    public TaskDispatcher3(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                FirebaseMessaging firebasemessaging = (FirebaseMessaging) target;
                TaskCompletionSource resultSink = (TaskCompletionSource) argument;
                // Runs the call on the current thread and moves its outcome into the
                // TaskCompletionSource, so a waiting Task completes with either the value or the
                // thrown exception instead of the exception escaping run.
                try {
                    resultSink.setResult(firebasemessaging.szRaOYk1SsGxRkFQ2p());
                } catch (Exception e1) {
                    resultSink.setException(e1);
                }
                return;
            case 1:
                CredentialJob credentialjob = (CredentialJob) target;
                CredentialRestoreTask restoreTask = (CredentialRestoreTask) argument;
                credentialjob.onCredentialRestoreTask(restoreTask);
                return;
            case 2:
                ResultProducer producer = (ResultProducer) target;
                TaskCompletionSource resultSink2 = (TaskCompletionSource) argument;
                // Same completion pattern as case 0, but the value comes from a ResultProducer.
                try {
                    resultSink2.setResult(producer.produce());
                } catch (Exception e) {
                    resultSink2.setException(e);
                }
                return;
            case 3:
                final JobService target3 = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                // Passing false tells JobScheduler that the job is done and should not be
                // rescheduled.
                target3.jobFinished(jobParameters, false);
                return;
            case 4:
                UpdateRelay relay = (UpdateRelay) target;
                UpdatePayload payload = (UpdatePayload) argument;
                ((UpdateReceiver) relay.receiverRef.receiver).receive(payload);
                return;
            case 5:
                Worker2.applyRemoteViews((Worker2) target,
                      (RemoteViews) argument);
                return;
            case 6:
                ViewPropertyAnimator animator =
                      (ViewPropertyAnimator) target;
                LottieAnimationView lottieAnimationView =
                      (LoadingAnimationView) argument;
                // The listener is removed before playing, so a listener set earlier on this
                // animator is not called again by later animations that reuse the same animator.
                animator.setListener(null);
                lottieAnimationView.playAnimation();
                return;
            case 7:
                PendingCompute loadTask = (PendingCompute) target;
                WakeLockController controller7 = (WakeLockController) argument;
                // Computes with the controller, the task's own config and a third argument of 0,
                // then publishes the value through resultRef for whoever reads it later.
                loadTask.resultRef.set(loadTask.compute(controller7, loadTask.config, 0));
                return;
            case 8:
                // Cases 8 to 12 each forward one kind of media metrics event to a static method of
                // the reporter that takes the reporter as its first argument.
                PlaybackMetricsReporter.reportTrackChange((PlaybackMetricsReporter) target,
                      (TrackChangeEvent) argument);
                return;
            case 9:
                PlaybackMetricsReporter.reportNetworkEvent((PlaybackMetricsReporter) target,
                      (NetworkEvent) argument);
                return;
            case 10:
                PlaybackMetricsReporter.reportPlaybackError((PlaybackMetricsReporter) target,
                      (PlaybackErrorEvent) argument);
                return;
            case 11:
                PlaybackMetricsReporter.reportPlaybackMetrics((PlaybackMetricsReporter) target,
                      (PlaybackMetrics) argument);
                return;
            case 12:
                PlaybackMetricsReporter.reportPlaybackState((PlaybackMetricsReporter) target,
                      (PlaybackStateEvent) argument);
                return;
            case 13:
                ((StateConsumer) target).accept((StateUpdate) argument);
                return;
            case 14:
                NetworkTypeTracker tracker14 = (NetworkTypeTracker) target;
                Context context14 = (Context) argument;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver is built with kind 4 and the tracker, the same shape that case 15
                // later reads back through receiver.payload.
                context14.registerReceiver(new MultiReceiver(4, tracker14), filter);
                return;
            case 15:
                MultiReceiver receiver = (MultiReceiver) target;
                Context context15 = (Context) argument;
                NetworkTypeTracker tracker15 = (NetworkTypeTracker) receiver.payload;
                ConnectivityManager connectivityManager =
                      (ConnectivityManager) context15.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo = null;
                // infoAvailable separates "could not ask", where there is no ConnectivityManager
                // or a SecurityException was thrown, from "asked and got null"; these lead to 0
                // and 1.
                boolean infoAvailable = false;
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        infoAvailable = true;
                    } catch (SecurityException e) {
                        // no permission to read the network state
                    }
                }
                // 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular unknown,
                // 7 ethernet, 8 other, 9 5G standalone
                int networkType;
                if (!infoAvailable) {
                    networkType = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    // Platform type constants: 1 is TYPE_WIFI, 6 is TYPE_WIMAX and 9 is
                    // TYPE_ETHERNET. Types 0, 4 and 5 are mobile types that go on to the subtype
                    // check, and any other type gives 8.
                    int type = activeNetworkInfo.getType();
                    if (type == 1) {
                        networkType = 2;
                    } else if (type == 6) {
                        networkType = 5;
                    } else if (type == 9) {
                        networkType = 7;
                    } else if (type != 0 && type != 4 && type != 5) {
                        networkType = 8;
                    } else {
                        // Subtypes follow the TelephonyManager network types: 1 (GPRS) and 2
                        // (EDGE) give 3, 13 (LTE) gives 5, 18 (IWLAN) gives 2, and 20 (NR) gives 9
                        // only from API 29, else 0. For example, a mobile connection with subtype
                        // 13 yields 5.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                }
                // On API 31 and up a 4G result is not stored directly; the helper gets the context
                // and tracker instead, so this branch leaves the update for that case to it.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    Api31NetworkHelper.refineNetworkType(context15, tracker15);
                } else {
                    tracker15.updateNetworkType(networkType);
                }
                return;
            case 16:
                RequestListener target16 = (RequestListener) target;
                Request request = (Request) argument;
                target16.handle(request, UnitValue.INSTANCE);
                return;
            case 17:
                ListenerRegistry registry = (ListenerRegistry) target;
                ChangeEvent changeEvent = (ChangeEvent) argument;
                // Listeners are called while holding registry.lock, so the list cannot change from
                // another thread that takes the same lock during the notification.
                synchronized (registry.lock) {
                    ArrayList listeners = registry.listeners;
                    // The size is read once, so entries appended by a callback during the loop are
                    // not visited in this pass.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((RegistryListener) listener).onChanged(changeEvent, false);
                    }
                }
                return;
            case 18:
                UploadJob uploadJob = (UploadJob) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    JobState jobState = uploadJob.state;
                    // The job's send context is copied with HIGHEST priority before uploading, so
                    // this path sends at top priority whatever the stored context used.
                    UploadPriority priority = UploadPriority.HIGHEST;
                    SendContext sendContext = ((SendContext) jobState.context).withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(sendContext, 1);
                } catch (Exception e) {
                    // upload failures are ignored; the latch is released either way
                }
                // Runs after the try block, so a thread blocked on this latch is released once per
                // run.
                latch.countDown();
                return;
            case 19:
                ((TypefaceReceiver) target).applyTypeface((Typeface) argument);
                return;
            case 20:
                DeferredDelivery delivery = (DeferredDelivery) target;
                DeliveredItem item = (DeliveredItem) argument;
                delivery.consumer.accept(item);
                return;
            case 21:
                DispatchHolder dispatchHolder = (DispatchHolder) target;
                DispatchedEvent dispatchedEvent = (DispatchedEvent) argument;
                ((EventDispatcher) dispatchHolder.dispatcher).dispatch(dispatchedEvent, 3);
                return;
            case 22:
                Runnable runnable = (Runnable) target;
                SerialTaskQueue taskQueue = (SerialTaskQueue) argument;
                try {
                    // The finally block advances the queue even when the runnable throws, so one
                    // failing task does not stall the tasks behind it.
                    runnable.run();
                } finally {
                    taskQueue.scheduleNext();
                }
                return;
            case 23:
                PendingListUpdate listUpdate = (PendingListUpdate) target;
                List items = (List) argument;
                ((ListUpdateHandler) listUpdate.handler).onListUpdated((String) listUpdate.key,
                      items);
                return;
            case 24:
                CallbackBridge bridge24 = (CallbackBridge) target;
                PlayerListener playerListener = (PlayerListener) argument;
                PlayerWrapper wrapper24 = (PlayerWrapper) bridge24.owner;
                // Adds the listener to the wrapped player core's listener collection through the
                // static helper.
                WakeLockController.addListener(wrapper24.core.listeners, playerListener);
                return;
            case 25:
                CallbackBridge bridge25 = (CallbackBridge) target;
                PlaybackEvent playbackEvent = (PlaybackEvent) argument;
                PlayerWrapper wrapper25 = (PlayerWrapper) bridge25.owner;
                // Sends the event under code 25, wrapped in a new EventPayload.
                wrapper25.core.eventDispatcher.send(25,
                      new EventPayload(playbackEvent));
                return;
            case 26:
                CallbackBridge bridge26 = (CallbackBridge) target;
                CommandArgs commandArgs = (CommandArgs) argument;
                // acquires and releases the monitor to see the latest state of the arguments
                synchronized (commandArgs) {
                }
                PlayerWrapper wrapper26 = (PlayerWrapper) bridge26.owner;
                CommandRouter router = wrapper26.core.commandRouter;
                // Looks up the controller for the router's current key, then dispatches command
                // code 1020 with a task built from that controller, the arguments and 15.
                ControllerInfo controllerInfo = router.lookup((ControllerKey) router.state.current);
                router.dispatchCommand(controllerInfo, 1020, new CommandTask(controllerInfo, commandArgs, 15));
                return;
            case 27:
                ViewTagMarker marker = (ViewTagMarker) target;
                View[] views = (View[]) argument;
                // A tag id of -1 disables that step. Each view gets its own System.nanoTime
                // reading, so the stamps can differ slightly across the array.
                if (marker.timestampTagId != -1) {
                    for (View view : views) {
                        view.setTag(marker.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                // Runs after the stamping step, so if both ids are the same, the tag ends up null.
                if (marker.clearTagId != -1) {
                    for (int i = 0; i < views.length; i++) {
                        views[i].setTag(marker.clearTagId, null);
                    }
                }
                return;
            case 28:
                ReleaseScheduler scheduler = (ReleaseScheduler) target;
                AtomicBoolean lockAcquired = (AtomicBoolean) argument;
                WakeLockController controller28 = (WakeLockController) scheduler.controller;
                // Only starts the release when the flag is set; the release then runs on a new
                // thread, with the name given here, and this thread returns at once.
                if (lockAcquired.get()) {
                    new Thread(new TaskDispatcher3(29, controller28, lockAcquired),
                          "ExoPlayer:WakeLockManager").start();
                }
                return;
            default:
                WakeLockController controller = (WakeLockController) target;
                AtomicBoolean releaseRequested = (AtomicBoolean) argument;
                // Locking the controller keeps the release from overlapping other code that
                // synchronizes on it. The flag is read again inside the lock, so a value that
                // changed before the lock was taken is respected.
                synchronized (controller) {
                    if (releaseRequested.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) controller.wakeLock;
                        // A controller that never created a wake lock is skipped without error.
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }
}
