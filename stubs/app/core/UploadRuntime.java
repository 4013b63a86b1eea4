/*
 * Stand-in for Google datatransport's TransportRuntime (com.google.android.datatransport:
 * transport-runtime) as the launcher's code names it: the runtime whose uploader sends queued log
 * events to Google's logging backend, which cannot be reached here. Only the called members.
 */
package app.core;

public final class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();

    public final Uploader uploader = new Uploader();

    private UploadRuntime() {
    }

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }

    /** Uploads the events queued for a destination; here there is no backend, so nothing is sent. */
    public static final class Uploader {
        public void upload(SendContext context, int attempt) {
        }
    }
}
