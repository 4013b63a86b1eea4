/*
 * Gathers the collaborators for crash reporting and, in finalizeSession, closes out a session on a
 * background thread. That method creates a marker file in the file store directory, submits a
 * CrashReportTask and starts collection. If settings allow reports, it prepares the report
 * controller when its session state is not ready and then registers the current session id.
 * Failures in these steps are swallowed, and the finally block deletes the marker file whatever
 * happened, so the file exists only while the method runs.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashReporter {
    public final TaskExecutor backgroundExecutor;
    public final Context context;

    /**
     * Not set by the constructor. finalizeSession reads it where only IOException is caught, so a
     * null value throws NullPointerException out of that method.
     */
    public CrashMarker crashMarkerFile;
    public final CrashLogStore crashLogStore;
    public final ExceptionHandler exceptionHandler;
    public final FileStore fileStore;
    public final CrashDataBuilder nonFatalStore;
    public final ReportQueue reportQueue;
    public ReportController reportController;
    public CrashMarker sessionMarker;
    public final SessionStore sessionStore;
    public final SettingsProvider settingsProvider;
    public final TaskExecutor uiExecutor;
    public final ThreadChecker threadChecker;
    public final long startTimeMillis;

    public CrashReporter(CrashInitializer crashInitializer, SessionStore sessionStore, SettingsProvider settingsProvider, ExceptionHandler exceptionHandler, TaskExecutor taskExecutor, TaskExecutor taskExecutor2, FileStore fileStore, CrashLogStore crashLogStore, CrashDataBuilder nonFatalStore, ThreadChecker threadChecker) {
        this.exceptionHandler = exceptionHandler;
        // ensureInitialized runs before context is read, so the context copied on the next line
        // comes from an initialized CrashInitializer.
        crashInitializer.ensureInitialized();
        this.context = crashInitializer.context;
        this.sessionStore = sessionStore;
        this.settingsProvider = settingsProvider;
        this.backgroundExecutor = taskExecutor;
        this.uiExecutor = taskExecutor2;
        this.fileStore = fileStore;
        this.crashLogStore = crashLogStore;
        this.nonFatalStore = nonFatalStore;
        this.threadChecker = threadChecker;
        startTimeMillis = System.currentTimeMillis();
        reportQueue = new ReportQueue(12);
    }


    public final void finalizeSession(SettingsController sessionData) {
        ThreadChecker.assertBackgroundThread();
        ThreadChecker.assertBackgroundThread();
        CrashMarker crashMarker = this.crashMarkerFile;
        try {
            String str2 = (String) crashMarker.fileName;
            FileStore filesManager = (FileStore) crashMarker.store;
            new File((File) filesManager.directory, str2).createNewFile();
        } catch (IOException unused) {
        }
        Log.isLoggable("FirebaseCrashlytics", 2);
        try {
            try {
                this.backgroundExecutor.submit(new CrashReportTask(this));
                this.reportController.startCollection();
                if (!sessionData.getSettings().reportingEnabled.collectReports) {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    // The surrounding catch handles this exception, so disabled collection only
                    // skips preparing and registering; the finally block still removes the marker.
                    throw new RuntimeException("Collection of crash reports disabled in Crashlytics settings.");
                }
                ReportController reportController = this.reportController;
                ThreadChecker.assertBackgroundThread();
                SessionState sessionState = reportController.sessionState;
                if (!(sessionState != null && sessionState.isReady.get())) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    try {
                        // A failed prepare is ignored, so registerSession below still runs with
                        // the session id.
                        reportController.prepare(true, sessionData, true);
                        Log.isLoggable("FirebaseCrashlytics", 2);
                    } catch (Exception unused) {
                    }
                }
                // sessionRef is an AtomicReference whose current SessionRecord supplies the id. A
                // null record would throw NullPointerException, which the outer catch swallows.
                this.reportController.registerSession(((SessionRecord) ((AtomicReference) sessionData.sessionRef).get()).id);
            } catch (Exception ignored) {
            }
        } finally {
            ThreadChecker.assertBackgroundThread();
            try {
                CrashMarker bVar3 = this.crashMarkerFile;
                String str4 = (String) bVar3.fileName;
                FileStore f3 = (FileStore) bVar3.store;
                new File((File) f3.directory, str4).delete();
            } catch (Exception unused3) {
            }
        }
    }
}
