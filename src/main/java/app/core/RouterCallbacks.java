/*
 * Routes many unrelated callback interfaces through one final class. The constructor stores an
 * integer selector and a captured target. Each interface method casts the target to the type it
 * expects and, where it switches on the selector, picks the body to run. An instance therefore
 * only works through the interface whose body matches its selector and target type; a mismatch
 * fails with ClassCastException at call time. Bodies cover caption and cue handling, window
 * insets, a rate prompt, remote config and registration task results, and queueing onto shared
 * locked state.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

// Shared callback adapter: each instance wraps one captured value, and the selector
// decides which callback body runs against it.
public final class RouterCallbacks implements
        ResultForwarder,
        ValueHandler,
        StateObserver,
        ReviewTaskListener,
        DeferredListener,
        InsetsListener,
        ItemConsumer,
        TaskFactory,
        TaskContinuation,
        BundleResultListener,
        QueueCallback {

    /**
     * Chooses the case branch in methods that switch on it; methods without a switch ignore it, so
     * any value reaches their single body.
     */
    public final int selector;
    /**
     * Each body casts this to its own expected type. It is set once in the constructor and never
     * reassigned.
     */
    public final Object target;

    public RouterCallbacks(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void forwardResult(Object result) {
        // Selectors 4 through 7 go to a ResultSink. Every other selector falls to
        // ValueSink.deliver, so a target of the wrong type throws ClassCastException here.
        switch (selector) {
            case 4:
            case 5:
            case 6:
            case 7: {
                ResultSink sink = (ResultSink) target;
                sink.onResult(result);
                break;
            }
            default:
                ((ValueSink) target).deliver(result);
                break;
        }
    }

    @Override
    public void handleValue(Object value) {
        // Cases 8, 12, 19, 20 and 24 have their own bodies. Any other selector treats the target
        // as the theming adapter and the value as an Integer.
        switch (selector) {
            case 8: {
                DiscoveryIconManager iconManager = (DiscoveryIconManager) target;
                ((Integer) value).intValue();
                iconManager.updateIconSizes();
                break;
            }
            case 12: {
                ToggleHolder holder = (ToggleHolder) target;
                ((Boolean) value).booleanValue();
                // The update runs only while the holder reports itself active; the Boolean value
                // does not decide it.
                if (holder.active) {
                    holder.update();
                }
                break;
            }
            case 19: {
                ConsentController launcherViewModel = (ConsentController) target;
                ((Boolean) value).booleanValue();
                MutableStateFlow consentFlowController = launcherViewModel.consentFlow;
                // The flag is true when the model is not ready or the screen is not HOME, and only
                // if not suppressed. For example, ready on HOME gives false; not ready elsewhere
                // gives true unless suppressed.
                boolean atHome = launcherViewModel.screenSource.currentScreen() == LauncherScreen.HOME;
                Boolean shouldRunConsentFlowAction = (!launcherViewModel.isReady() || !atHome)
                        && !launcherViewModel.suppressed;
                consentFlowController.getClass();
                // A MutableStateFlow does not emit a value equal to its current one, so repeated
                // identical results reach no collector again.
                consentFlowController.setValue(shouldRunConsentFlowAction);
                break;
            }
            case 20: {
                SettingsActivity settingsActivity = (SettingsActivity) target;
                SettingsCompanion companion = SettingsActivity.Companion;
                settingsActivity.refreshSettings();
                break;
            }
            case 24: {
                UpdateModeRepository initStatus = (UpdateModeRepository) target;
                Integer rawMode = (Integer) value;
                UpdateMode.Companion.getClass();
                UpdateMode mode = UpdateModeMapper.fromValue(rawMode);
                // An unrecognised raw value maps to null here, so the repository default is stored
                // in its place.
                if (mode == null) {
                    mode = UpdateModeRepository.DEFAULT_UPDATE_MODE;
                }
                initStatus.updateMode = mode;
                ArrayList recipes = initStatus.recipeRegistry.recipes;
                int size = recipes.size();
                // After the new mode is stored, each recipe's executor schedules itself for the
                // terms-migration phase. With an empty registry nothing is scheduled.
                for (int index = 0; index < size; index++) {
                    RecipeExecutor executor = ((Recipe) recipes.get(index)).executor;
                    executor.scheduler.schedule(Phase.TERMS_MIGRATION, executor);
                }
                break;
            }
            default: {
                dralalio.launcher.theming.ThemingAdapter mod =
                        (dralalio.launcher.theming.ThemingAdapter) target;
                ((Integer) value).intValue();
                mod.refresh();
                break;
            }
        }
    }

    @Override
    public void onStateChanged(Object loadAdError) {
        LauncherViewModel viewModel = (LauncherViewModel) target;
        // Only code -1 notifies the interstitial listener. Any other code is ignored, and so is a
        // null listener.
        if (((ResultEvent) loadAdError).code == -1) {
            AdAvailableListener interstitialAdAvailableListener = viewModel.interstitialAdAvailableListener;
            if (interstitialAdAvailableListener != null) {
                interstitialAdAvailableListener.onAdAvailable();
            }
        }
    }

    @Override
    public void showRatePrompt(Task reviewInfoTask) {
        RatePromptManager activity = (RatePromptManager) target;
        // When the review-info task failed, nothing is shown and no timestamp is saved.
        if (reviewInfoTask.isSuccessful()) {
            Activity activeActivity = ActivityTracker.instance.findActiveActivity();
            // Without an active activity the prompt is neither launched nor recorded.
            if (activeActivity != null) {
                InAppReviewController inAppReviewController =
                        (InAppReviewController) activity.reviewController.getValue();
                ReviewData reviewInfo = (ReviewData) reviewInfoTask.getResult();
                inAppReviewController.getClass();

                ReviewDataImpl reviewReceiver = (ReviewDataImpl) reviewInfo;
                // When the flow is skipped no dialog is launched, only a completed task is produced.
                if (reviewReceiver.skipFlow) {
                    DimensionHelper.completed(null);
                } else {
                    // The wrapper activity receives the confirmation intent, the current system UI
                    // visibility flags and a result receiver that is bound to the controller's
                    // handler.
                    Intent intent = new Intent(activeActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewReceiver.confirmationIntent);
                    intent.putExtra("window_flags", activeActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    ReviewFlowCallback invisibleFragment = new ReviewFlowCallback();
                    Handler resultHandler = inAppReviewController.handler;
                    intent.putExtra("result_receiver", new ReviewResultReceiver(resultHandler, invisibleFragment));
                    activeActivity.startActivity(intent);
                }
                // The time is saved and the event logged in both cases, whether the flow was
                // skipped or launched.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
                editor.apply();
                Analytics.logEvent(new Bundle(), "rate_prompt_requested");
            }
        }
    }

    public void parseSeiMessage(long presentationTimeUs, ParsableByteArray parsable) {
        // Walks the SEI payloads and hands caption payloads (country code 181) to every output.
        SeiReader receiver = (SeiReader) target;
        TrackOutput[] seiNalUnitHandlers = receiver.outputs;

        // Each payload needs at least one type byte and one size byte, so a single trailing byte
        // ends parsing.
        while (parsable.bytesLeft() > 1) {
            // Type and size are each coded as a run of 255 bytes plus a final byte below 255, and
            // all of them are summed. For example, bytes 255, 255, 4 give 514. Running out of data
            // mid-run yields -1.
            int payloadType = 0;
            int value;
            do {
                if (!(parsable.bytesLeft() != 0)) {
                    payloadType = -1;
                    break;
                }
                value = parsable.readUnsignedByte();
                payloadType += value;
            } while (value == 255);

            int payloadSize = 0;
            do {
                if (!(parsable.bytesLeft() != 0)) {
                    payloadSize = -1;
                    break;
                }
                value = parsable.readUnsignedByte();
                payloadSize += value;
            } while (value == 255);

            // The end of this payload is computed before any payload byte is read, so the loop can
            // jump past it whatever the branches below consume.
            int payloadStartPosition = parsable.getPosition() + payloadSize;
            // A size cut short, or one claiming more bytes than remain, moves to the limit, which
            // ends the outer loop.
            if (payloadSize == -1 || payloadSize > parsable.bytesLeft()) {
                PreviewTag.warn("Skipping remainder of malformed SEI NAL unit.");
                payloadStartPosition = parsable.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = parsable.readUnsignedByte();
                int providerCode = parsable.readUnsignedShort();
                // Provider 49 carries a four-byte user identifier. Provider 47 has none, but one
                // extra byte after the data type code is skipped.
                int userIdentifier = providerCode == 49
                        ? parsable.readInt()
                        : 0;
                int userDataTypeCode = parsable.readUnsignedByte();
                if (providerCode == 47) {
                    parsable.skipBytes(1);
                }
                boolean validCaptionPayload = countryCode == 181 &&
                        (providerCode == 49
                                || providerCode == 47) &&
                        userDataTypeCode == 3;
                // For provider 49 the identifier must also equal the fixed constant.
                if (providerCode == 49) {
                    validCaptionPayload &= userIdentifier == 1195456820;
                }

                if (validCaptionPayload) {
                    int headerAndCcCount = parsable.readUnsignedByte();
                    // Bit 0x40 gates processing. The low five bits give the caption count, three
                    // bytes each, so a count of 2 makes a 6-byte sample.
                    if ((headerAndCcCount & 0x40) != 0) {
                        parsable.skipBytes(1);
                        int sampleSize = (headerAndCcCount & 0x1f) * 3;
                        int nextSampleOffset = parsable.getPosition();
                        // Every output reads the same bytes, so the position is reset before each
                        // sampleData call. Each sample is written with flag 1, the key-frame flag.
                        for (TrackOutput handler : seiNalUnitHandlers) {
                            parsable.setPosition(nextSampleOffset);
                            handler.sampleData(parsable, sampleSize, 0);
                            // Throws IllegalStateException when the time equals the unset marker.
                            Assertions.checkState(presentationTimeUs != -9223372036854775807L);
                            handler.sampleMetadata(presentationTimeUs, 1, sampleSize, 0, null);
                        }
                    }
                }
            }
            // Parsing always resumes at the computed payload end, whatever was read or skipped
            // inside it.
            parsable.setPosition(payloadStartPosition);
        }
    }

    @Override
    public void registerListener(DeferredProvider deferredCrashlywrapper) {
        // Resolves the deferred provider and builds its component. The captured registration joins
        // the listener set, which holds it once even if added again. A success listener then runs
        // on the component's executor, with the wrapper under code 11 handling the subscribers
        // task result.
        Registration registration = (Registration) target;
        RolloutsSubscriptions component = ((RemoteConfigProvider) deferredCrashlywrapper.get())
                .create()
                .component;
        ((Set) component.listeners).add(registration);
        Task sessionsSubscribersTask =
                ((TaskSource) component.taskSource).getTask();
        sessionsSubscribersTask.addOnSuccessListener(
                (Executor) component.executor,
                new PrefActionWrapper(component, sessionsSubscribersTask, registration, 11)
        );
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Case 9 handles the modal, 13 the empty-themes screen, and any other selector the themes
        // screen.
        switch (selector) {
            case 9: {
                dralalio.launcher.ui.ModalView modal = (dralalio.launcher.ui.ModalView) target;
                // The previous visibility values are read before the new ones are stored, so a
                // change can be detected. When neither keyboard nor navigation-bar visibility
                // changed, nothing further is done.
                boolean wasKeyboardVisible = modal.keyboardVisible;
                boolean wasMetaVisible = modal.metaVisible;
                WindowInsetsCompat windowSets = windowInsets;
                boolean keyboardVisible = windowSets.isVisible(WindowInsetsCompat.Type.ime());
                modal.keyboardVisible = keyboardVisible;
                boolean metaVisible = windowSets.isVisible(WindowInsetsCompat.Type.navigationBars());
                modal.metaVisible = metaVisible;
                if (wasKeyboardVisible != keyboardVisible || wasMetaVisible != metaVisible) {
                    int orientation = modal.orientation;
                    // For any orientation other than 1, a keyboard appearing cancels the running
                    // job and launches a fresh reload, and hiding it cancels the job. For
                    // orientation 1, only hiding calls onKeyboardHidden.
                    if (orientation != 1) {
                        Job keyboardJob = modal.keyboardJob;
                        if (keyboardVisible) {
                            if (keyboardJob != null) {
                                keyboardJob.cancel(null);
                            }
                            modal.keyboardJob = CoroutineLauncher.launch(
                                    PreviewTag.scopeOf(modal),
                                    null,
                                    0,
                                    new ReloadTask(modal, null, 18),
                                    3
                            );
                        } else if (keyboardJob != null) {
                            keyboardJob.cancel(null);
                        }
                    } else if (!keyboardVisible) {
                        modal.onKeyboardHidden();
                    }
                    if (!modal.skipTitleAnimation) {
                        View title = modal.titleView;
                        if (title != null) {
                            ViewPropertyAnimator animator =
                                    title.animate().setDuration(800L);
                            // Reads the field just stored. The title moves to y 0 over 800 ms when
                            // the keyboard shows, and to minus its own height when it hides.
                            if (modal.keyboardVisible) {
                                animator.setInterpolator(InterpolatorConstants.ENTER);
                                animator.y(0.0f);
                            } else {
                                animator.setInterpolator(InterpolatorConstants.EXIT);
                                animator.y(-title.getHeight());
                            }
                        }
                    }
                    // The relayout is posted to the queue rather than run inline, after state and
                    // animation are set.
                    modal.uiQueue.post(new ModalRelayout(modal));
                }
                return windowInsets;
            }
            case 13: {
                NoThemesActivity noThemesActivity = (NoThemesActivity) target;
                NoThemesCompanion companion = NoThemesActivity.Companion;
                // Both guidelines follow the top and bottom of the inset types selected by the
                // mask. The insets object is returned as received.
                Insets gestureInsets = windowInsets.getInsets(519);
                noThemesActivity.topGuideline.setGuidelineBegin(gestureInsets.top);
                noThemesActivity.bottomGuideline.setGuidelineEnd(gestureInsets.bottom);
                return windowInsets;
            }
            default: {
                ThemesActivity themesActivity = (ThemesActivity) target;
                ThemesCompanion companion = ThemesActivity.Companion;
                Insets gestureInsets = windowInsets.getInsets(519);
                themesActivity.topGuideline
                        .setGuidelineBegin(gestureInsets.top);
                themesActivity.bottomGuideline
                        .setGuidelineEnd(gestureInsets.bottom);
                return windowInsets;
            }
        }
    }

    public void syncSettings() {
        // Adds the captured continuation to the shared pending collection.
        Continuation continuation = (Continuation) target;
        // The field is read and reassigned to the result of plus under the shared lock, so two
        // callers cannot both read the old value and lose an addition.
        synchronized (SyncState.lock) {
            SyncState.pending =
                    CollectionsHelper.plus(SyncState.pending, continuation);
        }
    }

    @Override
    public void accept(Object o) {
        switch (selector) {
            case 22: {
                CueSampleWriter writer = (CueSampleWriter) target;
                CuesWithTiming timedCues = (CuesWithTiming) o;
                // The cues are encoded once into a sample keyed by start time. It is added to the
                // writer's list whether or not it is written now.
                CueSample sample = new CueSample(timedCues.startTimeUs,
                        new CueEncoder().encode(timedCues.cues, timedCues.durationUs));
                writer.samples.add(sample);
                long outputStartTimeUs = writer.outputStartTimeUs;
                // -9223372036854775807L marks an unset start time.
                if (outputStartTimeUs == -9223372036854775807L || timedCues.endTimeUs >= outputStartTimeUs) {
                    writer.writeSample(sample);
                }
                break;
            }
            default:
                ((CuesHandler) target).handle((CuesWithTiming) o);
                break;
        }
    }

    @Override
    public Task createTask(Object input) {
        Task[] tasks = new Task[2];
        RemoteConfigReader reader = (RemoteConfigReader) target;
        Void signal = (Void) input;
        RemoteConfigClient loadBundle = reader.remoteConfig;
        // Both the fetch and activate tasks are awaited together. The continuation runs on the
        // client's executor, and the wrapper under code 7 receives both tasks.
        Task fetchTask = tasks[0] = loadBundle.fetchedSource.getTask();
        Task activateTask = tasks[1] = loadBundle.activatedSource.getTask();
        return DimensionHelper.whenAll(tasks)
                .continueWithTask(
                        loadBundle.executor,
                        new PrefActionWrapper(loadBundle, fetchTask, activateTask, 7)
                );
    }

    public void enqueue(SerialDispatcher dispatcher) {
        QueuedEvent appOpenCallback = (QueuedEvent) target;
        ReentrantLock lock = dispatcher.lock;
        // Holding the lock makes the offer and the running check one step. While running is true,
        // events only join the queue and no second task is started.
        lock.lock();
        try {
            dispatcher.queue.offer(appOpenCallback);
            if (!dispatcher.running) {
                dispatcher.running = true;
                SerialDispatcher.executor
                        .execute(new BackgroundTask(26, dispatcher));
            }
        } finally {
            // Released in finally, so an exception from the executor cannot leave the lock held.
            lock.unlock();
        }
    }

    @Override
    public Object resolveTaskResult(Task task) {
        // Every throwable, including checked ExecutionException and IOException, escapes unchanged
        // through rethrow.
        try {
            switch (selector) {
                case 2: {
                    String expectedFid = (String) target;
                    // A failed task is rethrown with its cause. A successful result must be
                    // non-empty and end with the expected ID, and then the ID itself is returned,
                    // not the full result.
                    if (!task.isSuccessful()) {
                        throw new ExecutionException(task.getException());
                    }
                    String result = (String) task.getResult();
                    if (!TextUtils.isEmpty(result) && result.endsWith(expectedFid)) {
                        return expectedFid;
                    }
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                }
                default: {
                    ((ContentSource) target).getClass();
                    Object taskResult;
                    // The task's own getResult(Class): reading an unfinished task fails rather
                    // than returning a null result, a canceled one throws CancellationException,
                    // an IOException is rethrown as itself and any other stored exception is
                    // wrapped in a RuntimeExecutionException.
                    taskResult = task.getResult(IOException.class);
                    BaseBundle bundle = (Bundle) taskResult;
                    String token = null;
                    // The token comes from registration_id, else from unregistered. If neither
                    // exists, an error of RST reports an instance reset, any other error is
                    // reported as given, and no error reports service unavailable. Each of these
                    // returns null.
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        if (string == null) {
                            string = bundle.getString("unregistered");
                            if (string == null) {
                                String error = bundle.getString("error");
                                if (!"RST".equals(error)) {
                                    if (error != null) {
                                        RegistrationErrors.report(error);
                                        return token;
                                    }
                                    bundle.toString();
                                    new Throwable();
                                    RegistrationErrors.report("SERVICE_NOT_AVAILABLE");
                                    return token;
                                }
                                RegistrationErrors.report("INSTANCE_ID_RESET");
                                return token;
                            }
                        }
                        token = string;
                    } else {
                        // A null bundle also reports service unavailable, and the method returns
                        // null.
                        RegistrationErrors.report("SERVICE_NOT_AVAILABLE");
                    }
                    return token;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onResult(Bundle bundle, String key) {
        // Finishes with result -1 when the bundle says a wallpaper was applied, otherwise 0. A
        // missing key reads as false.
        Activity activity = (ThemeEditorActivity) target;
        int editorFlags = ThemeEditorActivity.editorFlags;
        activity.setResult(bundle.getBoolean("hasAppliedWallpaper") ? -1 : 0);
        activity.finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
