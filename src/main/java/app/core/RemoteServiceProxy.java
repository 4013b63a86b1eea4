/*
 * A RemoteService binder proxy that hands its binder, descriptor and code unchanged to
 * BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
   public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
