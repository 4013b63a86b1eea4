/*
 * Pairs an integer kind with one target object and implements many small callback interfaces, each
 * method casting that target to the type it expects. The two-argument constructors store a
 * caller-supplied target, while the int-only constructor allocates an empty container chosen by
 * kind. Among the interface methods only accept reads kind. Every other method assumes the holder
 * was built with a matching target, so a mismatched target fails with ClassCastException. The
 * LinkedHashMap target is shared by removeMatching, getOrCreate and removeEntry, which together
 * keep one slot per PackageKey.
 */
package app.core;

import android.content.Intent;
import android.graphics.Region;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.ApiException;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TypedHolder implements LifeCycleHandler, AppSetIdResolver, PayloadSource, PrefUpdateListener,
        FactoryProvider, RangeLimiter, ChannelSource, FutureCall, PairConsumer, ClosedNotifier, TimeoutPolicy {
    /**
     * Chooses the branch taken in accept, and for the int-only constructor, which empty container
     * becomes the target.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.target;
        switch (kind) {
            // The target is the request: a completion callback binder is written first and the
            // request value after it, then the parcel goes out with code 2, so the receiver must
            // read them in that order.
            case 6: {
                RequestClient client = (RequestClient) obj;
                CompletionSource completionSource = (CompletionSource) obj2;
                CompletionBinder callback = new CompletionBinder(0, completionSource);
                RequestProxy proxy = (RequestProxy) client.getService();
                ParcelableRequest request = (ParcelableRequest) obj3;
                Parcel parcel = proxy.newParcel();
                // value is not used
                int marker = ParcelHelper.marker;
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeValue(parcel, request);
                proxy.sendParcel(parcel, 2);
                return;
            }
            // Every kind other than 6 lands here, treating the target as a CallbackTarget whose
            // listener is sent with code 27.
            default: {
                CompletionSource completionSource = (CompletionSource) obj2;
                CallbackProxy proxy = (CallbackProxy) ((CallbackClient) obj).getService();
                ListenerCallback callback = new ListenerCallback((CallbackTarget) obj3, completionSource);
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, callback);
                proxy.sendRaw(parcel, 27);
                return;
            }
        }
    }

    public TypedHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixing kind to 6 routes accept into its first branch, which casts the target back to
     * ParcelableRequest.
     */
    public TypedHolder(ServiceClient client, ParcelableRequest request) {
        this.kind = 6;
        this.target = request;
    }

    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.target = new LinkedHashMap();
                break;
            case 5:
                this.target = new SparseArray();
                break;
            case 11:
                this.target = new HashMap();
                break;
            default:
                // Every kind except 2, 5 and 11 gets a Region, so setRegion only works on a holder
                // built this way with such a kind.
                this.target = new Region();
                break;
        }
    }

    @Override
    public Payload getPayload(long j) {
        return (Payload) this.target;
    }

    /**
     * The target must be a SessionHolder whose session carries the config holding each category.
     */
    public void dispatchRequest(int strategy, String contextJson, List arguments, boolean useFallback, boolean tertiary) {
        Session session = (Session) ((SessionHolder) this.target).session;
        SessionConfig config = session.config;
        Session.isEnabled(config);
        ForwardingCategory targetCategory;
        // Strategy is 1-based. For example, strategy 2 reaches case 1, where useFallback wins over
        // tertiary. Strategy 3 matches no case, as does any value below 1 or above 5, and falls to
        // defaultCategory.
        switch (strategy - 1) {
            case 0:
                targetCategory = config.primary;
                break;
            case 1:
                if (useFallback) {
                    targetCategory = config.secondary;
                } else if (tertiary) {
                    targetCategory = config.quaternary;
                } else {
                    targetCategory = config.fallbackCategory;
                }
                break;
            case 3:
                targetCategory = config.tertiary;
                break;
            case 4:
                if (useFallback) {
                    targetCategory = config.repository;
                } else if (tertiary) {
                    targetCategory = config.store;
                } else {
                    targetCategory = config.fallback;
                }
                break;
            default:
                targetCategory = config.defaultCategory;
                break;
        }
        // One to three arguments go to the matching send method. An empty list, or one with more
        // than three items, calls sendNone and passes no arguments.
        switch (arguments.size()) {
            default:
                targetCategory.sendNone(contextJson);
                break;
            case 1:
                targetCategory.sendOne(contextJson, arguments.get(0));
                break;
            case 2:
                targetCategory.sendTwo(contextJson, arguments.get(0), arguments.get(1));
                break;
            case 3:
                targetCategory.sendThree(contextJson, arguments.get(0), arguments.get(1), arguments.get(2));
                break;
        }
    }

    @Override
    public boolean supports(Class cls) {
        // Only the first two providers of the target array are checked, and either one supporting
        // the class is enough.
        for (int i = 0; i < 2; i++) {
            if (((FactoryProvider[]) this.target)[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void installListener(Object obj) {
        // The parsed response code is forwarded with the intent's extras to the result receiver
        // when one is set, and the activity finishes on every path, including a null intent.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        IntentResult result = (IntentResult) obj;
        Intent intent = result.value;
        int responseCode = ProxyResultParser.parseResult(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.resultReceiver;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (result.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    public List removeMatching(String packageName) {
        // Matches are first copied into a separate map and removed afterwards, because removing
        // from map while iterating its entry set would throw ConcurrentModificationException. The
        // removed values come back in insertion order, or as an empty list when nothing matches.
        LinkedHashMap map = (LinkedHashMap) this.target;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (ObjectsUtil.areEqual(((PackageKey) entry.getKey()).packageName, packageName)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (PackageKey key : (Set<PackageKey>) linkedHashMap.keySet()) {
            map.remove(key);
        }
        return CollectionsHelper.toList((Iterable) linkedHashMap.values());
    }

    public PackageSlot getOrCreate(PackageKey key) {
        LinkedHashMap map = (LinkedHashMap) this.target;
        // A key mapped to null is treated like a missing key, and a new slot replaces it.
        Object slot = map.get(key);
        if (slot == null) {
            slot = new PackageSlot(key);
            map.put(key, slot);
        }
        return (PackageSlot) slot;
    }

    @Override
    public long getMinimum(long j, long j2) {
        return 0L;
    }

    @Override
    public long getMaximum(long j, long j2) {
        return 0L;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        // ParcelFileDescriptor.getStatSize returns -1 when the descriptor is not a regular file.
        // In that case it is closed before the error is reported. Otherwise the returned channel's
        // stream takes ownership and closes the descriptor with it.
        if (parcelFileDescriptor.getStatSize() != -1L) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        Failures2.throwIllegalState("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
        return null;
    }

    @Override
    public MessageFactory getFactory(Class cls) {
        // Providers are tried in array order, so when both support the class the first one's
        // factory wins. When neither does, an error is reported and null is returned.
        for (int i = 0; i < 2; i++) {
            FactoryProvider provider = ((FactoryProvider[]) this.target)[i];
            if (provider.supports(cls)) {
                return provider.getFactory(cls);
            }
        }
        Logger.reportError("No factory is available for message type: ".concat(String.valueOf(cls.getName())));
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getTimeoutMillis() {
        return 0L;
    }

    @Override
    public void notifyClosed() {
        Connection connection = (Connection) this.target;
        try {
            ConnectionProxy proxy = (ConnectionProxy) connection;
            // The parcel is recycled in the finally block even if transact throws. A
            // RemoteException is swallowed, so a failed close notification never reaches the
            // caller.
            Parcel parcel = proxy.obtainParcel();
            try {
                // transaction 2, one-way
                proxy.remote.transact(2, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException unused) {
        }
    }

    public PackageSlot removeEntry(PackageKey key) {
        return (PackageSlot) ((LinkedHashMap) this.target).remove(key);
    }

    @Override
    public boolean postUpdate(ClickablePref preference, ViewHolder holder) {
        // Launches a PulseLoop for the clicked view on the screen's request scope and returns
        // false without waiting for it.
        View view = holder.view;
        ScreenBase screen = (ScreenBase) this.target;
        CoroutineLauncher.launch(screen.request, null, 0, new PulseLoop(screen, view, null, 15), 3);
        return false;
    }

    @Override
    public ListenableFuture call() {
        // The primary future is wrapped with catching so that a failure is handled by the fallback
        // on the wrapped dispatcher task, and the combined future is passed through guard.
        FallbackTask key = (FallbackTask) this.target;
        Wrapped wrap = Dispatcher.wrap(new Task(key, 3));
        Fallback fallback = (Fallback) key.fallback;
        return FutureUtils.guard(FutureUtils.catching((ListenableFuture) key.primary, wrap, fallback));
    }

    @Override
    public Object resolveAppSetId(AppSetResult result) {
        AppSetSource source = (AppSetSource) this.target;
        // Only failed, non-cancelled results carrying an ApiException are remapped. Every other
        // result, including a failure with some other status code, is returned unchanged.
        if (!result.isSuccess() && !result.cancelled) {
            Exception error = result.getError();
            if (error instanceof ApiException) {
                int code = ((ApiException) error).getStatusCode();
                // For example, status 43002 abandons this source and returns the delegate source's
                // value instead.
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    return ((AppSetSource) source.delegate).getValue();
                }
                if (code == 43000) {
                    return DimensionHelper.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (code == 15) {
                    return DimensionHelper.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return result;
    }

    @Override
    public long getDefaultValue(long j, long j2) {
        // A fixed constant, independent of both arguments.
        return -9223372036854775807L;
    }

    @Override
    public long getStep(long j) {
        return 1L;
    }

    @Override
    public long getStepFor(long j) {
        return 0L;
    }

    @Override
    public long getDivisor(long j, long j2) {
        return 1L;
    }

    @Override
    public long getBound(long j, long j2) {
        // Passes the second argument through unchanged.
        return j2;
    }

    public ShellRequest createRequest(String commandLine, boolean withArguments) {
        // The target must be the RequestSource that the new request is bound to.
        return new ShellRequest(commandLine, (RequestSource) this.target, withArguments);
    }

    public void setRegion(RegionSpec params) {
        ((Region) this.target).set(params.left, params.top, params.right, params.bottom);
    }
}
