/*
 * A Consumer for WorkManager worker failures. It wraps the failure in a RuntimeException whose
 * message names the worker class, choosing the wording by kind, and passes it to ErrorLogger.
 */
package app.core;

public final class WorkerErrorLogger implements androidx.core.util.Consumer {
  public final int kind;
  public WorkerErrorLogger(int _kind) {
    this.kind = _kind;
  }

  @Override
  public final void accept(Object obj) {
    int kind = this.kind;
    // Any argument other than WorkerExceptionInfo throws ClassCastException here.
    androidx.work.WorkerExceptionInfo workerState = (androidx.work.WorkerExceptionInfo)obj;
    // kind 0 reports a failed worker initialization, any other kind a failed worker
    switch (kind) {
      case 0: {
        // The worker's throwable becomes the cause, so its stack trace is kept under the new
        // message.
        ErrorLogger.logError(new RuntimeException(TextUtil.concat("Initializing worker ", workerState.getWorkerClassName(), " failed"), workerState.getThrowable()));
        break;
      }

      default: {
        ErrorLogger.logError(new RuntimeException(TextUtil.concat("Worker ", workerState.getWorkerClassName(), " failed"), workerState.getThrowable()));
        break;
      }
    }

  }
}
