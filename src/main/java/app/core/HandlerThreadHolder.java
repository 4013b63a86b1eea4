package app.core;

import android.os.HandlerThread;

/**
 * Holds the started thread a queue runs on.
 */
public final class HandlerThreadHolder {
    public final HandlerThread handlerThread;

    public HandlerThreadHolder(String name) {
        this.handlerThread = new HandlerThread(name);
        this.handlerThread.start();
    }
}
