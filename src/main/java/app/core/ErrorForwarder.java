/*
 * A completion handler that never reports itself cancelled and passes every error to the wrapped
 * Action.
 */
package app.core;

public final class ErrorForwarder extends CompletionHandlerBase {
   public final Action delegate;

   public ErrorForwarder(Action delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean isCancelled() {
      return false;
   }

   @Override
   public void onError(Throwable error) {
      this.delegate.invoke(error);
   }
}
