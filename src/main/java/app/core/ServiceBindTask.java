/*
 * Wraps a deferred service call as a Callable, with kind selecting the work done in call. Kinds 0
 * to 3 each make sure the owner's connection is up, register the connected service, and pass the
 * three strings to fetchData (kinds 0 and 1) or fetchOther (kinds 2 and 3). Any other kind takes
 * the connect path, which expects the field types set by the second constructor. That path reads
 * the target's binder under its lock and asks it to connect with the package name, the bundle and
 * a result adapter. Failures on that path go to sendError.
 */
package app.core;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ServiceBindTask implements Callable {
    /**
     * Selects the branch in call, and the second constructor fixes it at 4.
     */
    public final int kind;
    /**
     * Holds a ServiceOwner for kinds 0 to 3 and a ResultCallback on the connect path, so the casts
     * in call depend on the constructor used.
     */
    public final Object owner;
    public final Object target;
    public final Object data;
    public final Object extra;

    // Constructor for remote service methods
    public ServiceBindTask(ServiceOwner owner, String arg1, String arg2, String arg3, int kind) {
        this.kind = kind;
        this.target = arg1;
        this.data = arg2;
        this.extra = arg3;
        this.owner = owner;
    }

    // Constructor for BindTarget.connect
    public ServiceBindTask(BindTarget target, Bundle args, BaseLauncherActivity activity, ResultCallback callback) {
        this.kind = 4;
        this.target = target;
        this.data = args;
        this.extra = activity;
        this.owner = callback;
    }

    @Override
    public final Object call() {
        ServiceApi remoteService;
        switch (this.kind) {
            case 0:
                ServiceOwner owner0 = (ServiceOwner) this.owner;
                // The connection is ensured first so that service is read only after it.
                owner0.connection.ensureConnected();
                remoteService = owner0.connection.service;
                ServiceRegistry.register(remoteService);
                return remoteService.fetchData((String) this.target, (String) this.data, (String) this.extra);

            case 1:
                ServiceOwner owner1 = (ServiceOwner) this.owner;
                owner1.connection.ensureConnected();
                remoteService = owner1.connection.service;
                ServiceRegistry.register(remoteService);
                return remoteService.fetchData((String) this.target, (String) this.data, (String) this.extra);

            case 2:
                ServiceOwner owner2 = (ServiceOwner) this.owner;
                owner2.connection.ensureConnected();
                remoteService = owner2.connection.service;
                ServiceRegistry.register(remoteService);
                return remoteService.fetchOther((String) this.target, (String) this.data, (String) this.extra);

            case 3:
                ServiceOwner owner3 = (ServiceOwner) this.owner;
                owner3.connection.ensureConnected();
                remoteService = owner3.connection.service;
                ServiceRegistry.register(remoteService);
                return remoteService.fetchOther((String) this.target, (String) this.data, (String) this.extra);

            default:
                BindTarget bindTarget = (BindTarget) this.target;
                Bundle bundle = (Bundle) this.data;
                BaseLauncherActivity activity = (BaseLauncherActivity) this.extra;
                ResultCallback callback = (ResultCallback) this.owner;
                bindTarget.getClass();
                try {
                    RemoteService iInterfaceOrNull;
                    // The binder is read under the target's lock, and the local copy is used after
                    // the lock is released.
                    synchronized (bindTarget.lock) {
                        iInterfaceOrNull = bindTarget.binder;
                    }
                    if (iInterfaceOrNull == null) {
                        // With no binder the call reports -1 with 119 and no exception, and no
                        // connect is attempted.
                        bindTarget.sendError(-1, 119, null);
                    } else {
                        String contextName = bindTarget.context.getPackageName();
                        // A WeakReference holds the activity, so the adapter does not by itself
                        // keep it reachable.
                        ResultAdapter resultCallback = new ResultAdapter(new WeakReference<>(activity), callback);
                        ((RemoteServiceProxy) iInterfaceOrNull).connect(contextName, bundle, resultCallback);
                    }
                } catch (DeadObjectException deadObjectException) {
                    // DeadObjectException is caught ahead of the general Exception, so it reports
                    // -1 instead of 6, and both report 118.
                    bindTarget.sendError(-1, 118, deadObjectException);
                } catch (Exception e) {
                    bindTarget.sendError(6, 118, e);
                }
                // The connect path always returns null, even when connect succeeds.
                return null;
        }
    }
}
