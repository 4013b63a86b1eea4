/*
 * One class carries an int kind and an Object target, and every interface method casts target to
 * the one type it needs, so an instance is only usable through the methods that match how it was
 * built. The constructors fix that pairing: window insets controllers (kind 7), a proto writer
 * (kind 9), a velocity state (kind 6), a counter (kind 16), or any target via the general
 * constructor. accept branches on kind to send either a one-way parcel or a byte payload over a
 * binder. The session methods work as a chain: updateLastActive and proccessPendingFetch may flag
 * a session as started, and startSession logs it and clears the flag.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.measurement.internal.EventLogger;
import com.google.android.gms.measurement.internal.Flags;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.SessionComponent;
import com.google.android.gms.measurement.internal.SessionManager;
import com.google.android.gms.measurement.internal.SessionState;
import com.google.common.io.ByteSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

public final class MultiTypeDispatcher implements BillingResultListener, TaskCompleteListener, PairConsumer, ChannelOpener, PrefClickListener, Provider, ResultCallable {
    public final int kind;
    public Object target;

    /**
     * Picks the controller by platform level and always sets kind 7. For example, SDK 33 fails the
     * 35 check, passes the 30 check and gets an Api30Controller, while SDK 29 falls through to
     * Api21Controller.
     */
    public MultiTypeDispatcher(final Window kind, final View launcherViewModel) {
        this.kind = 7;
        final ViewWrapper viewWrapper = new ViewWrapper(launcherViewModel);
        if (Build.VERSION.SDK_INT >= 35) {
            this.target = new Api35Controller(kind, viewWrapper);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.target = new Api30Controller(kind, viewWrapper);
        } else {
            this.target = new Api21Controller(kind, viewWrapper);
        }
    }

    /**
     * Sets the writer's owner back to this instance, which gives a two-way link;
     * writeNestedMessage passes this dispatcher to serializers, which then write through the same
     * writer.
     */
    public MultiTypeDispatcher(final ProtoWriter kind) {
        this.kind = 9;
        this.target = kind;
        kind.owner = this;
    }

    public MultiTypeDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 6 and 16 get a default target here; every other kind leaves target null until it
     * is assigned.
     */
    public MultiTypeDispatcher(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                this.target = new VelocityState();
                break;
            }
            case 16: {
                this.target = new AtomicInteger();
                break;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    public Iterator matchIterator(final TokenPattern tokenPattern, final CharSequence charSequence) {
        return new MatchIterator(this, tokenPattern, charSequence);
    }

    @Override
    public final void onBillingResult(final Object o) {
        // Forwards the parsed billing response code, plus the intent's extras (null when there is
        // no intent), to the receiver if one was set, then always finishes the proxy activity.
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        final ActivityResult billingResult = (ActivityResult) o;
        final Intent intent = billingResult.getData();
        final int responseCode = BillingUtils.parseResponse(intent, "ProxyBillingActivityV2").code;
        final ResultReceiver resultReceiver = proxyBillingActivityV2.resultReceiver;
        if (resultReceiver != null) {
            Bundle extras;
            if (intent == null) {
                extras = null;
            } else {
                extras = intent.getExtras();
            }
            resultReceiver.send(responseCode, extras);
        }
        // A result code of -1 is the platform's RESULT_OK, so this branch covers a cancelled
        // activity or a non-zero billing response.
        if (billingResult.getResultCode() != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public final void onTaskComplete(final TaskResult taskResult) {
        // Only failures are forwarded; a successful task leaves the completer untouched here.
        if (!taskResult.isSuccessful()) {
            final ResultCompleter resultCompleter = (ResultCompleter) this.target;
            final Exception exception = taskResult.getException();
            // A failed task is expected to carry an exception; if it carries none, requireNonNull
            // throws a NullPointerException instead of the completer getting null.
            Objects.requireNonNull(exception);
            resultCompleter.setException(exception);
        }
    }

    public final long computeVelocity(final long n) {
        final VelocityState velocityState = (VelocityState) target;
        // n packs the x and y maximum velocities; both must be strictly positive. The negated
        // comparisons also reject NaN, because NaN > 0 is false. A packed pair of (0, 5) fails on
        // the x check.
        if (!(LongResult.unpackX(n) > 0.0f) || !(LongResult.unpackY(n) > 0.0f)) {
            Failures.fail("maximumVelocity should be a positive value. You specified="
                    + LongResult.describe(n));
        }
        final float scaleX = ((AxisTracker) velocityState.xScale).scale(LongResult.unpackX(n));
        final float scaleY = ((AxisTracker) velocityState.yScale).scale(LongResult.unpackY(n));
        return LinearSource.compute(scaleX, scaleY);
    }

    @Override
    public final FileChannel openChannel() throws FileNotFoundException {
        // Closing the returned channel also closes the FileInputStream behind it, so the caller
        // owns that cleanup.
        return new FileInputStream((File) target).getChannel();
    }

    /**
     * n is a wall-clock time and n2 is passed to startSession as an elapsed time. An expired
     * session sets the started flag and ticks the timer before lastActive moves to n. The flag may
     * also still be set from an earlier proccessPendingFetch, so the session starts here in either
     * case.
     */
    public final void updateLastActive(final long n, final long n2) {
        final SessionComponent sessionComponent = (SessionComponent) this.target;
        sessionComponent.checkInitialized();
        sessionComponent.ensureActive();
        final SessionManager sessionManager = (SessionManager) sessionComponent.target;
        final SessionState state = sessionManager.state;
        SessionManager.requireState(state);
        if (state.isSessionExpired(n)) {
            SessionManager.requireState(state);
            state.started.set(true);
            sessionManager.getTimer().tick();
        }
        SessionManager.requireState(state);
        state.lastActive.set(n);
        if (state.started.get()) {
            this.startSession(n, n2);
        }
    }

    /**
     * Uses the current wall-clock time to check expiry. The session starts at once only when the
     * process importance is 100, the platform's foreground value. Otherwise the started flag stays
     * set, and the next updateLastActive starts the session.
     */
    public final void proccessPendingFetch() {
        final SessionComponent sessionComponent = (SessionComponent) this.target;
        sessionComponent.checkInitialized();
        final SessionManager sessionManager = (SessionManager) sessionComponent.target;
        final SessionState state = sessionManager.state;
        SessionManager.requireState(state);
        if (state.isSessionExpired(System.currentTimeMillis())) {
            final SessionState state2 = sessionManager.state;
            SessionManager.requireState(state2);
            state2.started.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                final MeasurementLogger logger = sessionManager.logger;
                SessionManager.requireLogger(logger);
                logger.log.info("Detected application was in foreground");
                // The elapsed-realtime argument is only supplied when the flag check passes;
                // otherwise 0 is passed.
                this.startSession(System.currentTimeMillis(),
                        sessionManager.experiments.attach(null, Flags.ELAPSED_FLAG) ? SystemClock.elapsedRealtime() : 0L);
            }
        }
    }

    /**
     * o is the service client and o2 the completer. Any exception, including checked ones from the
     * transact or the byte read, leaves through sneakyThrow unwrapped.
     */
    @Override
    public final void accept(final Object o, final Object o2) {
        try {
            final int kind = this.kind;
            final ResultCompleter resultCompleter = (ResultCompleter) o2;
            switch (kind) {
                case 8: {
                    final BaseBinderProxy remote = (BaseBinderProxy) ((ServiceClient) o).getService();
                    final Parcelable payload = (Parcelable) this.target;
                    final Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(remote.descriptor);
                    // The parcel layout is the interface token, then a presence marker (0 for
                    // null, 1 for present), then the payload's fields, so the receiver can tell a
                    // null payload from an empty one.
                    if (payload == null) {
                        obtain.writeInt(0);
                    } else {
                        obtain.writeInt(1);
                        payload.writeToParcel(obtain, 0);
                    }
                    try {
                        // Transaction code 1 with flag 1 (FLAG_ONEWAY) and no reply parcel. The
                        // finally block returns the parcel to its pool even if transact throws.
                        remote.binder.transact(1, obtain, null, 1);
                    } finally {
                        obtain.recycle();
                    }
                    // A one-way call gives no reply, so the completer is set to null as soon as
                    // the parcel is sent.
                    resultCompleter.set(null);
                    return;
                }
                default: {
                    final ServiceClient serviceClient = (ServiceClient) o;
                    final ResultCallback resultCallback = new ResultCallback(resultCompleter);
                    final BaseBinderProxy remoteCall = (BaseBinderProxy) serviceClient.getService();
                    // The whole byte source is read into memory before the parcel is built; a read
                    // failure aborts before anything is sent.
                    final byte[] array = ((ByteSource) this.target).read();
                    final Parcel parcel = remoteCall.newParcel();
                    ParcelWriter.writeBinder(parcel, resultCallback);
                    parcel.writeByteArray(array);
                    remoteCall.transact(parcel, 31);
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean onPreferenceClick(final ClickablePref clickablePref, final Object preferenceValue) {
        // Opens the theme editor with the default wallpaper source and adds it to the back stack,
        // so Back returns to the preference screen. Returning false means the click is not
        // reported as handled.
        final FragmentManager manager = ((FragmentActivity) target).getSupportFragmentManager();
        final BackStackEntry set = new BackStackEntry(manager);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("arg_wallpaper_source", WallpaperSource.DEFAULT);
        set.add(dralalio.launcher.theming.editor.ThemeEditorFragment.class, bundle, null);
        set.addToBackStack();
        set.commit();
        return false;
    }

    @Override
    public final ListenableFuture call() throws ExecutionException {
        final ImageFetch imageFetch = (ImageFetch) this.target;
        final SerialExecutor executor = (SerialExecutor) imageFetch.executor;
        // uriSource must already be complete: getDone throws IllegalStateException if it is still
        // pending, and ExecutionException if it failed.
        final Uri uri = (Uri) Futures.getDone((ListenableFuture) imageFetch.uriSource);
        try {
            return Futures.immediateFuture(imageFetch.load(uri));
        } catch (IOException ioException) {
            final FetchErrorHandler errorHandler = (FetchErrorHandler) imageFetch.errorHandler;
            ListenableFuture result;
            // An exception of type zzsg, either itself or as its cause, fails at once with no
            // fallback. If the cause is zzaeh, FetchStep 2 runs on config.fallback, and any
            // IOException from it is handled by FallbackFunction; FetchStep 1 then runs on that
            // outcome. For any other exception the input future has already failed, so
            // transformAsync passes the failure on without running FetchStep 1.
            if (!(ioException instanceof zzsg) && !(ioException.getCause() instanceof zzsg)) {
                final FetchConfig config = (FetchConfig) errorHandler.config;
                result = Futures.transformAsync(!(ioException.getCause() instanceof zzaeh)
                        ? Futures.immediateFailedFuture(ioException)
                        : Futures.catchingAsync(Futures.transformAsync(Futures.immediateFuture(config.fallback),
                        new FetchStep(imageFetch, 2), executor), IOException.class,
                        new FallbackFunction(5, ioException), MoreExecutors.directExecutor()),
                        new FetchStep(imageFetch, 1), executor);
            } else {
                result = Futures.immediateFailedFuture(ioException);
            }
            return result;
        }
    }

    /**
     * Writes a length-delimited field (wire type 2). The length prefix comes from
     * getSerializedSize before the body is written, so the serializer must emit exactly that many
     * bytes. For example, field 3 gives tag byte (3 << 3) | 2 = 26.
     */
    public final void writeNestedMessage(final int n, final Object o, final MessageSerializer messageSerializer) throws IOException {
        final ProtoWriter writer = (ProtoWriter) this.target;
        final SerializableMessage message = (SerializableMessage) o;
        writer.writeTag(n, 2);
        writer.writeVarint(message.getSerializedSize(messageSerializer));
        messageSerializer.writeTo(message, this);
    }

    /**
     * Does nothing unless the manager is enabled. The session id is n divided by 1000, so an n of
     * 12,345,678 ms gives id 12345.
     */
    public final void startSession(final long n, final long n2) {
        final SessionComponent sessionComponent = (SessionComponent) this.target;
        sessionComponent.checkInitialized();
        final SessionManager sessionManager = (SessionManager) sessionComponent.target;
        if (sessionManager.isEnabled()) {
            final SessionState state = sessionManager.state;
            SessionManager.requireState(state);
            state.lastActive.set(n);
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final MeasurementLogger logger = sessionManager.logger;
            SessionManager.requireLogger(logger);
            logger.log.infoValue("Session started, time", elapsedRealtime);
            final long sessionId = n / 1000L;
            final Long boxedSessionId = sessionId;
            final EventLogger events = sessionManager.events;
            SessionManager.requireEvents(events);
            events.logEvent(n, boxedSessionId, "auto", "_sid");
            SessionManager.requireState(state);
            state.sessionStart.set(sessionId);
            // Clearing started after sessionStart is stored means a later updateLastActive only
            // starts a new session once the state expires again.
            state.started.set(false);
            final Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            SessionManager.requireEvents(events);
            events.logTimedEvent(n, n2, bundle, "auto", "_s");
            final String referrer = state.referrer.getValue();
            // The _ssr event is logged only when a referrer is stored; a null or empty value skips
            // it.
            if (!TextUtils.isEmpty(referrer)) {
                final Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                SessionManager.requireEvents(events);
                events.logTimedEvent(n, n2, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Object get() {
        // A non-null provided value passes straight through; a null one is reported, and null is
        // returned only if that report call returns normally.
        final Object providedValue = ((Provider) target).get();
        if (providedValue != null) {
            return providedValue;
        }
        NullChecks.reportNullReturn("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
