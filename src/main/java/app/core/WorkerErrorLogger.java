package app.core;

/**
 * Logs worker failures as RuntimeExceptions through ErrorLogger instead of throwing them.
 */
public final class WorkerErrorLogger implements ValueConsumer {
  public final int kind;
  public WorkerErrorLogger(int _kind) {
    this.kind = _kind;
  }

  @Override
  public final void accept(Object obj) {
    int kind = this.kind;
    WorkerState workerState = (WorkerState)obj;
    // kind 0 reports a failed worker initialization, any other kind a failed worker
    switch (kind) {
      case 0: {
        ErrorLogger.log(new RuntimeException(StringComposer.compose("Initializing worker ", null, " failed"), null));
        break;
      }

      default: {
        ErrorLogger.log(new RuntimeException(StringComposer.compose("Worker ", null, " failed"), null));
        break;
      }
    }

  }
}
