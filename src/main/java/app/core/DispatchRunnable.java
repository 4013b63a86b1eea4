/*
 * Runnable that holds a target object, an int position and a kind selector, and does one of four
 * jobs on run, picked by kind. Kind 0 posts a block into a playback queue, kind 1 sends a
 * ready-changed request through a dispatcher, kind 2 hands the position to a listener, and any
 * other kind moves a side sheet's view. The position field is the only input besides the target.
 */
package app.core;

import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The boolean argument is never read; this constructor always yields kind 1.
     */
    public DispatchRunnable(RendererDispatcher target, int position, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public DispatchRunnable(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kind 0 expects a ResultWrapper, 1 a RendererDispatcher, 2 a PositionListener, and any other
        // value a SideSheetBehavior; a mismatched target fails with a ClassCastException.
        switch (kind) {
            case 0:
                // The wrapper's inner target must be a TaskRecord, whose queue holder supplies the
                // queue that the block is posted to.
                TaskRecord owner = (TaskRecord) ((ResultWrapper) target).target;
                int reqId = position;
                String keyName = ConfigKeys.NAME;
                PlaybackQueue q = owner.queueHolder.queue;
                QueueBlock block = new QueueBlock(reqId);
                q.getClass();
                // The queue may only be touched from its own looper thread
                boolean onQueueThread = false;
                // The check compares the calling thread's looper with the queue's handler thread
                // looper, so running this case from any other thread fails the state check before
                // the queue is changed.
                if (Looper.myLooper() == ((HandlerThreadHolder) q.handlerThread).handlerThread.getLooper()) {
                    onQueueThread = true;
                }
                TimeConverter.checkState(onQueueThread);
                // The pending count is raised before the message with code 10 is posted, and
                // release is then called with the same request id that built the block.
                q.pending++;
                q.postTask(new Message(10, q, block));
                Integer taskId = (Integer) q.result;
                q.release(reqId);
                break;
            case 1:
                RendererDispatcher dispatcher = (RendererDispatcher) target;
                int rv = position;
                EventSender loadRequest = dispatcher.loadRequest;
                // Indexing items with the position throws ArrayIndexOutOfBoundsException for an
                // out-of-range value, before any request is sent.
                TaskItem item = dispatcher.items[rv];
                int eventPosition = ((EventRef) item.eventRef).position;
                // Each request takes a fresh token from nextToken and carries code 1033 with a
                // ReadyChangedEvent built from 20.
                loadRequest.request(loadRequest.nextToken(), 1033, new ReadyChangedEvent(20));
                break;
            case 2:
                ((PositionListener) target).apply(position);
                break;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                int position3 = position;
                // When the reference no longer yields a view, the case ends without doing
                // anything.
                View sheet = (View) behavior.viewRef.get();
                if (sheet != null) {
                    // The view and the position go to the behavior with false as the third
                    // argument.
                    behavior.sWKjSgl4I0nPgtKfBB8F2DdyAz6c(sheet, position3, false);
                    break;
                }
                break;
        }
    }
}
