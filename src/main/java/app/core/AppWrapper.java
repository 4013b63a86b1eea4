/*
 * Packs many small helpers into one class. Each constructor records a kind and fills the two
 * untyped slots first and second, and each other method casts those slots to the types its own
 * constructor stored there. The uses include reflective object construction with fallback
 * allocators, failing pending results and tasks, per-locale accent grouping, bottom sheet inset
 * handling, a floating button update, a remote service call, trace-scoped calls, serial future
 * chaining, bitmap drawing on a shared canvas, and two float animations. No method checks kind
 * before casting, so calling a method on an instance built for another use throws
 * ClassCastException; toString is the only method that reads kind.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.ui.HomeActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.reflect.TypeToken;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}.
 */
public final class AppWrapper implements RemoteCall, InsetsListener, ValueTransform,
        StringMapper, FutureCallable {
    /**
     * Static shared reference, declared volatile so that a write on one thread is visible to reads
     * on other threads.
     */
    public static volatile AppWrapper instance;
    public static final Object lock = new Object();
    /**
     * Set once by every constructor to say which pair of objects first and second hold; toString
     * uses it to choose its output.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * The switch picks the slot contents from the code; any code not listed, for example 0 or 24,
     * gets the canvas and paint pair that drawBitmap uses, and code 3 leaves both slots null.
     */
    public AppWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                return;
            case 7:
                this.first = new IntHolder(0);
                this.second = new IntHolder(0);
                return;
            case 8:
                // Seeding the chain with an already completed future lets the first task passed to
                // enqueueOn start without waiting; second gets a fresh task queue.
                this.first = new AtomicReference(Futures.immediateVoidFuture());
                this.second = new TaskQueue();
                return;
            case 16:
                Object obj = Collections.emptyList();
                this.first = obj;
                this.second = new LinkedHashMap();
                // initLocaleAccents casts second to LinkedHashMap and replaces first with the
                // current locale list, so second must be assigned before this call.
                initLocaleAccents();
                return;
            case 19:
                // Weak keys let entries drop out once their key is no longer referenced elsewhere,
                // and the synchronized wrappers supply the monitors that completePending locks on.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                // This canvas is shared by every drawBitmap call on this instance; the paint in
                // second goes with it.
                Canvas canvas = new Canvas();
                canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
                this.first = canvas;
                this.second = new Paint();
                return;
        }
    }

    /**
     * Stores the two values exactly as given, with first = obj and second = obj2.
     */
    public AppWrapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the values in swapped order, with second = obj and first = obj2; the boolean only
     * selects this overload and is never read.
     */
    public AppWrapper(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Starts second at -1 and prepares a loader for the named module in first.
     */
    public AppWrapper(Context context) {
        this.kind = 1;
        this.second = new AtomicLong(-1);
        ModuleName infoModuleName = new ModuleName("module:cronet_dynamite");
        this.first = new DynamiteLoader(context, null, DynamiteLoader.LOADER_VERSION, infoModuleName, LoadPolicy.DEFAULT);
    }

    public AppWrapper(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 6;
        this.first = cryptoInfo;
        // second starts as an empty pattern built from two zero counts, kept next to the crypto
        // info in first.
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public AppWrapper(ServiceRegistry serviceRegistry) {
        this.kind = 13;
        // second is a synchronized map, so it can be reached from several threads while the
        // registry sits in first.
        this.second = Collections.synchronizedMap(new HashMap());
        this.first = serviceRegistry;
    }

    /**
     * first and second are assigned before the flow is built and launched, so the mapper and the
     * action, which receive this, already see both slots when they run.
     */
    public AppWrapper(ThemeOwner themeOwner, ThemeRepo themeRepo, CoroutineScope taskScope, SharedPreferences sharedPreferences) {
        this.kind = 0;
        this.first = themeOwner;
        this.second = themeRepo;
        CoroutineScope scope = CoroutineScopeKt.plus(taskScope,
                new CoroutineName("ExternalThemeColorChangeObserver"));
        PreferenceFlow preferenceFlow = PreferenceFlows.observe(sharedPreferences,
                "dralalio.launcher.key.THEME_COLOR_OVERRIDE");
        FlowStep flowStep = new FlowStep(2, 2, null);
        CombinedFlow combinedFlow = new CombinedFlow(preferenceFlow, flowStep);
        ColorFlowMapper colorFlowMapper = new ColorFlowMapper(2, combinedFlow, this);
        ColorChangeAction colorChangeAction = new ColorChangeAction(this, null, 27);
        // The collection is launched inside the constructor, so observing the theme-colour
        // preference starts at construction and runs until the given scope, named for this
        // observer, is cancelled.
        FlowKt.launchIn(new CombinedFlow(colorFlowMapper, colorChangeAction, 2), scope);
    }

    public AppWrapper(TouchState touchState) {
        this.kind = 10;
        this.first = touchState;
        // An identity-based set compares members by reference, so two equal but distinct objects
        // are both kept.
        this.second = Collections.newSetFromMap(new IdentityHashMap());
    }

    public AppWrapper(HashMap hashMap) {
        this.kind = 5;
        // Used by constructorFor, where first is the lookup map and second makes non-public
        // constructors accessible; toString prints the map for this kind.
        this.second = AccessHelper.INSTANCE;
        this.first = hashMap;
    }

    public AppWrapper(ExecutorService executorService) {
        this.kind = 14;
        // Pairs the given executor in first with a relay created from a zero argument in second.
        this.second = new OnlineRelay(0);
        this.first = executorService;
    }

    public AppWrapper(boolean z) {
        this.kind = 11;
        // The animatable starts at 1 when z is true and at 0 otherwise; second is a derived state
        // that reads from this instance.
        this.first = Delay.animatable(z ? 1.0f : 0.0f);
        this.second = StateUtils.derived(new DerivedValue(0, this));
    }

    /**
     * Jumps the animatable in first straight to 1.0 with no animation, and passes on the
     * suspension marker when the snap suspends, otherwise returns Unit.
     */
    public Object pause(Continuation2 continuation) {
        Object result = ((FloatAnimatable) this.first).snapTo(new Float(1.0f), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks a way to create instances of the token's type, in this order: a no-argument
     * constructor, then a default collection or map creator, then a constructor-free allocator. It
     * returns null when the lookup map in first already has an entry for either the full type or
     * the raw type.
     */
    public ValueProvider2 constructorFor(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class<?> rawType = typeToken.getRawType();
        HashMap hashMap = (HashMap) this.first;
        if (hashMap.get(type) != null || hashMap.get(rawType) != null) {
            Logger.report();
            return null;
        }
        HelperHolder objectConstructor = null;
        try {
            // Interfaces and classes that have no no-argument constructor throw here, and the code
            // falls through to the creators below; a non-accessible constructor is first made
            // accessible through the helper in second.
            Constructor<?> declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
            if (!declaredConstructor.isAccessible()) {
                ((AccessHelper) this.second).makeAccessible(declaredConstructor);
            }
            objectConstructor = new HelperHolder(11, declaredConstructor);
        } catch (NoSuchMethodException unused) {
            // no no-argument constructor: fall back to the collection and allocator paths
        }
        if (objectConstructor != null) {
            return objectConstructor;
        }
        ValueProvider2 associateWith = null;
        int i = 26;
        // Example: List<String> has no constructor, is a Collection but not a SortedSet, EnumSet,
        // Set or Queue, and so gets ObjectFactory(26); SortedSet gets SortedCreator(26). EnumSet
        // receives the full type because the set needs its element type.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                associateWith = new SortedCreator(i);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                associateWith = new TypedCreator(11, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                associateWith = new HashedCreator(i);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                associateWith = new OrderedCreator(i);
            } else {
                associateWith = new ObjectFactory(i);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            int i2 = 25;
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                associateWith = new SortedCreator(i2);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                associateWith = new HashedCreator(i2);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                associateWith = new OrderedCreator(i2);
            } else if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                associateWith = new ObjectFactory(i2);
            } else {
                associateWith = new TreeCreator(i2);
            }
        }
        if (associateWith != null) {
            return associateWith;
        }
        // Any type that is neither a Collection nor a Map reaches this point; the builder keeps
        // both the raw type and the full type alongside the allocator chosen below.
        ObjectBuilder builder = new ObjectBuilder();
        builder.rawType = rawType;
        builder.type = type;
        // Allocate without a constructor: Unsafe first, then the ObjectStreamClass and ObjectInputStream hooks.
        InstanceAllocator allocator;
        // Each allocator attempt is wrapped so that a missing class, field or method moves on to
        // the next option; the chain ends with DefaultAllocator, so allocator is always set. The
        // lookup is repeated on every call and never cached.
        try {
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            allocator = new UnsafeInstanceAllocator(cls.getMethod("allocateInstance", Class.class), unsafe);
        } catch (Exception unused2) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator = new StreamAllocator(intValue, declaredMethod2);
            } catch (Exception unused3) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator = new ObjectInputAllocator(declaredMethod3);
                } catch (Exception unused4) {
                    allocator = new DefaultAllocator();
                }
            }
        }
        builder.allocator = allocator;
        return builder;
    }

    @Override
    public ValueCopy withValueCopy(OverrideValue overrideValue) {
        // Marks the tag on the copy only, never on the object in first, and only after makeLogTag
        // has run with the override value.
        ValueCopy copy = ((ValueCopy) this.first).copy();
        String logTag = (String) this.second;
        copy.makeLogTag(logTag, overrideValue);
        ((HashMap) copy.instance).put(logTag, Boolean.TRUE);
        return copy;
    }

    public boolean sameTypeAt(int i, int i2) {
        // Compares the two holder values by reference with ==, not equals; an index outside either
        // list throws IndexOutOfBoundsException.
        return ((ValueHolder) ((List) this.first).get(i)).value == ((ValueHolder) ((List) this.second).get(i2)).value;
    }

    /**
     * Fails the tracked pending results in first and the task sources in second with the given
     * status. When z is true, every entry is failed; otherwise only the entries whose value is
     * true are failed.
     */
    public void completePending(boolean z, Status status) {
        Map map = (Map) this.first;
        HashMap hashMap;
        synchronized (map) {
            // Each map is copied while holding its own lock, and the loops run on the copies, so
            // the callbacks fired below run without either lock held and cannot disturb the
            // iteration by changing the maps.
            hashMap = new HashMap(map);
        }
        Map map2 = (Map) this.second;
        HashMap hashMap2;
        synchronized (map2) {
            hashMap2 = new HashMap(map2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    /**
     * Rebuilds, for the current locales, the accented letters that are grouped on their own or with their base letter.
     */
    public void initLocaleAccents() {
        // The loop runs from the last locale to the first, and a later put replaces an earlier
        // value for the same character, so for a character shared by two locales the grouping of
        // the earlier, higher-priority locale wins.
        this.first = LocaleUtils.toList(LocaleList.getDefault());
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
        linkedHashMap.clear();
        List list = (List) this.first;
        if (!list.isEmpty()) {
            for (int size = list.size() - 1; size >= 0; size--) {
                String language = ((Locale) list.get(size)).getLanguage();
                if (language != null) {
                    int hashCode = language.hashCode();
                    AccentGrouping grouping = AccentGrouping.DISTINCT;
                    // The nested checks compare the hash of the language code and then confirm the
                    // code with equals. Each match puts one to three characters into the map with
                    // its grouping: DISTINCT by default, and WITH_LETTER only in the de branch.
                    if (hashCode != 3197) {
                        if (hashCode != 3201) {
                            if (hashCode != 3246) {
                                if (hashCode != 3267) {
                                    if (hashCode != 3508) {
                                        if (hashCode != 3683) {
                                            if (hashCode != 101385) {
                                                // The nn and no codes share this one branch and add
                                                // the same three characters as nb and da.
                                                if (hashCode == 3520 ? language.equals("nn")
                                                        : hashCode == 3521 && language.equals("no")) {
                                                    linkedHashMap.put(Character.valueOf((char) 230), grouping);
                                                    linkedHashMap.put(Character.valueOf((char) 248), grouping);
                                                    linkedHashMap.put(Character.valueOf((char) 229), grouping);
                                                }
                                            } else if (language.equals("fil")) {
                                                linkedHashMap.put(Character.valueOf((char) 241), grouping);
                                            }
                                        } else if (language.equals("sv")) {
                                            linkedHashMap.put(Character.valueOf((char) 229), grouping);
                                            linkedHashMap.put(Character.valueOf((char) 228), grouping);
                                            linkedHashMap.put(Character.valueOf((char) 246), grouping);
                                        }
                                    } else if (language.equals("nb")) {
                                        linkedHashMap.put(Character.valueOf((char) 230), grouping);
                                        linkedHashMap.put(Character.valueOf((char) 248), grouping);
                                        linkedHashMap.put(Character.valueOf((char) 229), grouping);
                                    }
                                } else if (language.equals("fi")) {
                                    linkedHashMap.put(Character.valueOf((char) 229), grouping);
                                    linkedHashMap.put(Character.valueOf((char) 228), grouping);
                                    linkedHashMap.put(Character.valueOf((char) 246), grouping);
                                }
                            } else if (language.equals("es")) {
                                linkedHashMap.put(Character.valueOf((char) 241), grouping);
                            }
                        } else if (language.equals("de")) {
                            grouping = AccentGrouping.WITH_LETTER;
                            linkedHashMap.put(Character.valueOf((char) 228), grouping);
                            linkedHashMap.put(Character.valueOf((char) 246), grouping);
                            linkedHashMap.put(Character.valueOf((char) 252), grouping);
                        }
                    } else if (language.equals("da")) {
                        linkedHashMap.put(Character.valueOf((char) 230), grouping);
                        linkedHashMap.put(Character.valueOf((char) 248), grouping);
                        linkedHashMap.put(Character.valueOf((char) 229), grouping);
                    }
                }
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SheetInsetsState state = (SheetInsetsState) this.first;
        Margins margins = (Margins) this.second;
        // The start and end margins are mapped onto left and right according to layout direction;
        // bottom is added to the bottom inset.
        int i = margins.start;
        int i2 = margins.end;
        int i3 = margins.bottom;
        Insets systemInsets = insets.getInsets(519);
        Insets gestureInsets = insets.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) state.behavior;
        int i4 = systemInsets.top;
        int i5 = systemInsets.right;
        int i6 = systemInsets.left;
        bottomSheetBehavior.insetTop = i4;
        // Example in left-to-right layout with start 16, end 8, a left inset of 0 and a right
        // inset of 24: padding left becomes 16 + 0 = 16 and padding right becomes 24 + 8 = 32. In
        // right-to-left layout the two margins swap sides.
        boolean z = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean z2 = bottomSheetBehavior.paddingBottomSystemWindowInsets;
        // When bottom padding is not taken from the insets, the view keeps its current bottom
        // padding and insetBottom is left unchanged.
        if (z2) {
            int bottomInset = insets.getSystemWindowInsetBottom();
            bottomSheetBehavior.insetBottom = bottomInset;
            paddingBottom = i3 + bottomInset;
        }
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            int i9 = i;
            if (z) {
                i9 = i2;
            }
            paddingLeft = i9 + i6;
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            int i10 = i2;
            if (z) {
                i10 = i;
            }
            paddingRight = i5 + i10;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean z3;
        // Each margin is written only when its flag is set and its value differs, and the layout
        // params are reapplied only when something changed, which avoids a needless layout
        // request.
        if (!bottomSheetBehavior.marginLeftSystemWindowInsets || marginLayoutParams.leftMargin == i6) {
            z3 = false;
        } else {
            marginLayoutParams.leftMargin = i6;
            z3 = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != i5) {
            marginLayoutParams.rightMargin = i5;
            z3 = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets) {
            int i13 = marginLayoutParams.topMargin;
            int i14 = systemInsets.top;
            if (i13 != i14) {
                marginLayoutParams.topMargin = i14;
                z3 = true;
            }
        }
        if (z3) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean z4 = state.handleGestureInsets;
        if (z4) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        // The peek height is recomputed only when the bottom inset or the gesture inset may have
        // changed.
        if (z2 || z4) {
            bottomSheetBehavior.updatePeekHeight();
        }
        // The insets are returned unchanged, so they are not consumed and still reach other
        // listeners.
        return insets;
    }

    /**
     * Does nothing once the activity has been destroyed. A null done button counts as kind 0, so
     * the handler runs and the button is shown only when the current kind is 1.
     */
    public void updateFabVisibility() {
        HomeFabContext fabContext = (HomeFabContext) this.first;
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.second;
        if (((HomeActivity) fabContext.activity).isDestroyed()) {
            return;
        }
        DoneButton doneButton = (DoneButton) ((HomeState) fabContext.homeState).buttonState.getValue();
        if ((doneButton != null ? doneButton.kind : 0) == 1) {
            ((DoneHandler) fabContext.handler).onDone();
            floatingActionButton.show();
        }
    }

    /**
     * Sends one binder call to the service. The parcel fields are written in a fixed order:
     * callback binder, name, the integer 0, the string array, and a null byte array. Any change to
     * this order changes the data the receiving side reads, and the call is sent with transaction
     * code 1.
     */
    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource callback = (TaskCompletionSource) obj2;
        ServiceClient client = (ServiceClient) obj;
        int versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        CallbackBinder binder = new CallbackBinder(callback);

        RemoteServiceProxy proxy = (RemoteServiceProxy) client.getService();
        String[] strArr = (String[]) this.second;
        String str = (String) this.first;
        Parcel data = proxy.newParcel();
        ParcelWriter.writeBinder(data, binder);
        data.writeString(str);
        data.writeInt(0);
        data.writeStringArray(strArr);
        data.writeByteArray(null);
        proxy.transact(data, 1);
    }

    /**
     * Runs the wrapped callable with this trace installed and restores the previous trace afterwards.
     */
    @Override
    public ListenableFuture call() throws ExecutionException {
        TraceContext traceContext = (TraceContext) this.first;
        ThreadState threadState = Tracer.currentThreadState();
        // swap installs the trace in first and returns the trace that was active before, so the
        // caller's trace can be restored afterwards.
        TraceContext previous = Tracer.swap(threadState, traceContext);
        FutureCallable callable = (FutureCallable) this.second;
        ListenableFuture future;
        try {
            future = callable.call();
        } catch (Throwable e) {
            try {
                TraceErrors.attach(e);
                throw e;
            } finally {
                Tracer.swap(threadState, previous);
            }
        }
        // On the normal path the previous trace is restored before the future is returned.
        Tracer.swap(threadState, previous);
        return future;
    }

    /**
     * With animation scale 0, the animation is skipped and the value snaps to 1 at once. Otherwise
     * it tweens to 1 over 1250 ms with the SHOW easing when z is true, or over 1000 ms with HIDE
     * when z is false.
     */
    public Object delayThenCheck(boolean z, Continuation2 continuation) {
        int i;
        if (ScaleConstants.getAnimationScale() == 0.0f) {
            Object pause = pause(continuation);
            return pause == CoroutineSingletons.COROUTINE_SUSPENDED ? pause : Unit.INSTANCE;
        }
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        if (z) {
            i = Delays.DEFAULT_DELAY;
        } else {
            i = Delays.DEFAULT_DELAY;
        }
        MotionSpec motionSpec = AnimationSpecs.tween(Delay.of(z ? 1250L : 1000L, durationUnit), 0L, z ? Easings.SHOW : Easings.HIDE, 2);
        Object f = FloatAnimatable.animateTo((FloatAnimatable) this.first, new Float(1.0f), motionSpec, continuation);
        return f == CoroutineSingletons.COROUTINE_SUSPENDED ? f : Unit.INSTANCE;
    }

    /**
     * Runs each callable only after the future of the previously enqueued callable has completed,
     * so tasks added through one instance run one after another, each on its given executor.
     */
    public ListenableFuture enqueueOn(FutureCallable callable, Executor executor) {
        // Calling getClass on the executor throws NullPointerException at once when it is null,
        // before any chain state changes.
        executor.getClass();
        SequencedExecutor dispatcher = new SequencedExecutor(TaskState.NOT_RUN);
        dispatcher.delegate = executor;
        dispatcher.sequencer = this;
        SequencedCallable task = new SequencedCallable(dispatcher, callable);
        PendingFuture pendingFuture = new PendingFuture();
        // getAndSet atomically swaps in this call's pending future as the new tail and returns the
        // old tail, so two concurrent calls can never chain onto the same predecessor.
        ListenableFuture previous = (ListenableFuture) ((AtomicReference) this.first).getAndSet(pendingFuture);
        ListenableTask listenableTask = new ListenableTask();
        listenableTask.task = new TaskRunnable(listenableTask, task);
        // The task is scheduled as a listener of the previous future and goes through the
        // sequenced executor, which delegates to the caller's executor once the predecessor
        // finishes.
        previous.addListener(listenableTask, dispatcher);
        ListenableFuture future = FutureUtils.wrapPending(listenableTask);
        CompletionListener listener = new CompletionListener(listenableTask, pendingFuture, previous, future, dispatcher, 1);
        Executor directExecutor = MoreExecutors.directExecutor();
        // The same completion listener is attached with a direct executor to both the returned
        // future and the task, so it runs on whichever thread completes either one.
        future.addListener(listener, directExecutor);
        listenableTask.addListener(listener, directExecutor);
        return future;
    }

    /**
     * Draws into a new i × i ARGB bitmap through the shared canvas in first. Because that canvas
     * is shared, one call must finish before the next one binds its bitmap.
     */
    public WallpaperBitmap drawBitmap(int i, IconPainter painter) {
        Bitmap create = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = (Canvas) this.first;
        canvas.setBitmap(create);
        painter.paint(new BitmapDrawScope(this, i));
        // Unbinding clears the canvas's hold on the bitmap before the bitmap is wrapped and
        // returned.
        canvas.setBitmap(null);
        return new WallpaperBitmap(create);
    }

    @Override
    public String callNamed(String str) {
        try {
            // Invokes the reflected method in second on the target in first with the string; any
            // failure is logged and null is returned instead of an exception.
            return (String) ((Method) this.second).invoke(this.first, str);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    @Override
    public String toString() {
        int i2 = this.kind;
        if (i2 != 5) {
            if (i2 != 24) {
                return super.toString();
            }
            FutureCallable callable = (FutureCallable) this.second;
            int length = callable.toString().length();
            // The capacity adds 14 to the callable's text length, which covers the 13 characters
            // of "propagating=[" plus the closing bracket.
            return new StringBuilder(length + 14).append("propagating=[").append(callable).append("]").toString();
        }
        return ((HashMap) this.first).toString();
    }
}
