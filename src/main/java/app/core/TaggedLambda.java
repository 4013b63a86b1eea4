/*
 * Packs several unrelated one-argument callbacks into one Kotlin Lambda type. caseId picks which
 * body invoke runs, and receiver and param carry the two captured objects, which that body casts
 * to its own types. Several cases react to a completion Throwable: they unregister a pending frame
 * callback, settle a future completer from a Deferred, or close a message channel and fail the
 * updates still queued in it. Other cases merge focus state, apply a toggle or switch value to a
 * view helper, signal a file-change channel, route touch events, or attach content to a lifecycle.
 * The fields are final, so an instance runs the same branch on every call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.os.Looper;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.CancellationException;

// One-argument lambda whose body is chosen by caseId.
public final class TaggedLambda extends Lambda<Object> implements Action {
    /**
     * Values 0 through 8 each have their own case; any other value runs the default branch.
     */
    public final int caseId;
    /**
     * The types of receiver and param depend on caseId, and a mismatched pair fails with
     * ClassCastException at the casts in invoke.
     */
    public final Object receiver;
    public final Object param;

    public TaggedLambda(int caseId, Object receiver, Object param) {
        // An arity of 1 tells the Kotlin Lambda base that invoke takes a single argument.
        super(1);
        this.caseId = caseId;
        this.receiver = receiver;
        this.param = param;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                Throwable th = (Throwable) obj;
                ChoreographerFrameCallback frameSource = (ChoreographerFrameCallback) receiver;
                FrameCallback pendingCallback = (FrameCallback) param;
                // The callback is removed while holding the descriptor's monitor, so the removal
                // is serialized with any other block synchronized on that object.
                synchronized (frameSource.descriptor) {
                    frameSource.callbacks.remove(pendingCallback);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                FrameCallback frameCallback = (FrameCallback) param;
                ((Choreographer) ((FrameClock) receiver).display).removeFrameCallback(frameCallback);
                return Unit.INSTANCE;
            case 2:
                Combinable value = (Combinable) obj;
                Combinable other = (Combinable) param;
                FocusModifier focusModifier = (FocusModifier) receiver;
                // The incoming value is combined with the captured one, and only the combined
                // result reaches update.
                focusModifier.update(value.combine(other));
                return Unit.INSTANCE;
            case 3:
                ViewHelper helper = (ViewHelper) obj;
                HelperCallback callback = (HelperCallback) receiver;
                ToggleEntry toggleEntry = (ToggleEntry) param;
                // The value comes from the captured toggle entry, not from the helper passed in.
                ViewHelper.apply(helper, callback, toggleEntry.value);
                return Unit.INSTANCE;
            case 4:
                Throwable th3 = (Throwable) obj;
                FutureCompleter completer = (FutureCompleter) receiver;
                // A null throwable means the Deferred completed normally, so set receives its
                // result. A CancellationException cancels the completer's future, and any other
                // failure goes to setException.
                if (th3 != null) {
                    if (th3 instanceof CancellationException) {
                        completer.attemptedSetting = true;
                        CompleterFuture pendingFuture = completer.future;
                        // tag, future and cancellationFuture are cleared only when cancel(true) on
                        // the delegate returns true; if there is no future, or the cancel is
                        // refused, they keep their values.
                        if (pendingFuture != null && pendingFuture.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.setException(th3);
                    }
                } else {
                    completer.set(((kotlinx.coroutines.Deferred) param).getCompleted());
                }
                return Unit.INSTANCE;
            case 5:
                String str = (String) obj;
                File file = (File) receiver;
                FileWatcher watcher = (FileWatcher) param;
                Unit unit = Unit.INSTANCE;
                // Names other than the watched file's name return Unit without sending anything.
                if (ReferenceUtils.areEqual(str, file.getName())) {
                    Object sendResult = watcher.channel.trySend(unit);
                    // A successful trySend yields Unit; a SendFailure marker sends control to the
                    // fallback below.
                    if (!(sendResult instanceof SendFailure)) {
                        Unit sent = (Unit) sendResult;
                    } else {
                        // Channel is full: send blocking instead.
                        DeferredLoad deferredLoad = new DeferredLoad(watcher, null, 24);
                        Object sendValue = ((SendResult) LoadGateway.runBlocking(EmptyContext.INSTANCE, deferredLoad)).value;
                    }
                }
                return unit;
            case 6:
                MotionEvent motionEvent = (MotionEvent) obj;
                TouchInteropFilter touchFilter = (TouchInteropFilter) param;
                // Action 0 is ACTION_DOWN. The handler's Boolean result is recorded only for this
                // first event of a gesture; for later events the handler still runs, but its
                // result is ignored.
                if (motionEvent.getActionMasked() == 0) {
                    TouchDispatcher dispatcher = (TouchDispatcher) receiver;
                    TouchHandler touchHandler = touchFilter.onTouchEvent;
                    if (touchHandler == null) {
                        touchHandler = null;
                    }
                    boolean booleanValue = ((Boolean) touchHandler.invoke(motionEvent)).booleanValue();
                    // 2 = keep dispatching this gesture, 3 = stop dispatching it
                    dispatcher.dispatchState = booleanValue ? 2 : 3;
                } else {
                    TouchHandler touchHandler2 = touchFilter.onTouchEvent;
                    if (touchHandler2 == null) {
                        touchHandler2 = null;
                    }
                    touchHandler2.invoke(motionEvent);
                }
                return Unit.INSTANCE;
            case 7:
                Unit unit2 = Unit.INSTANCE;
                Throwable th4 = (Throwable) obj;
                CompletionCallback completionCallback = (CompletionCallback) receiver;
                // The channel is closed with the same throwable only after the callback has run,
                // so nothing new can be queued while the loop below drains it.
                completionCallback.onComplete(th4);
                // The channel is held in the param field of the captured MessageActor.
                MessageChannel messageQueue = (MessageChannel) ((MessageActor) param).param;
                messageQueue.close(th4, false);
                // Fail every message that is still queued.
                Unit next;
                // The loop stops when tryReceive yields no element. Each drained message's ack is
                // completed with a FailedCompletion carrying th4, or a new CancellationException
                // when th4 is null.
                do {
                    Object pending = SendResult.getOrNull(messageQueue.tryReceive());
                    if (pending != null) {
                        AckJob ack = ((UpdateMessage) pending).ack;
                        Throwable cause = th4 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th4;
                        ack.makeCompleting(new FailedCompletion(cause, false));
                        next = unit2;
                    } else {
                        next = null;
                    }
                } while (next != null);
                return unit2;
            case 8:
                ViewHelper helper2 = (ViewHelper) obj;
                HelperCallback callback2 = (HelperCallback) receiver;
                SwitchEntry switchEntry = (SwitchEntry) param;
                // Same as case 3, except that the value comes from the captured switch entry.
                ViewHelper.apply(helper2, callback2, switchEntry.value);
                return Unit.INSTANCE;
            default:
                OwnerInfo owners = (OwnerInfo) obj;
                CoroutineErrors coroutineErrors = (CoroutineErrors) param;
                WrappedContent wrappedContent = (WrappedContent) receiver;
                // Disposed content ignores new owner info entirely.
                if (!wrappedContent.disposed) {
                    LifecycleHost lifecycleOwner = owners.lifecycleOwner;
                    View view = owners.view;
                    HostLifecycle lifecycle = lifecycleOwner.getLifecycle();
                    // lastContent is stored before either path runs, so later registration or
                    // content setting uses this newest value.
                    wrappedContent.lastContent = coroutineErrors;
                    if (wrappedContent.addedLifecycle == null) {
                        // Off the looper of the view's handler, registration is posted to the view
                        // as a TaggedRunnable instead. addedLifecycle is assigned only on the
                        // same-looper path.
                        if (!ReferenceUtils.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                            view.post(new TaggedRunnable(0, wrappedContent, lifecycle));
                        } else {
                            wrappedContent.addedLifecycle = lifecycle;
                            lifecycle.addObserver(wrappedContent);
                        }
                    } else if (lifecycle.currentState.isAtLeast(LifecycleStage.CREATED)) {
                        ContentHost original = wrappedContent.original;
                        ContentBlock block = new WrappedContentBlock(wrappedContent, owners, coroutineErrors);
                        original.setContent(new KeyedLambda(-1723985096, true, block));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
