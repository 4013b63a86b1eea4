/*
 * Builds or fetches a value selected by an integer id each time invoke runs. The ids cover
 * serialization descriptors and serializers, date and time formats, Koin lookups, HTTP clients,
 * animation spring settings and a device text line. Cases 8 to 11 read Koin's global context and
 * fail unless Koin was started first. Cases 8 and 9 return lazy values whose initializers are new
 * instances of this class with ids 11 and 10. Cases 16 and 18 always throw, and an id with no case
 * returns Unit.
 */
package app.core;

import kotlin.Unit;

import android.os.Build;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.core.LauncherApplication;

import java.util.List;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.datetime.format.LocalDateFormatKt;
import kotlinx.datetime.format.LocalTimeFormatKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

/**
 * Lazily produces one of several shared values; {@link #classId} selects which one.
 */
public final class DependencyFactory implements Factory<Object> {
    /**
     * Fixed at construction; ids 0 to 28 have their own branch in invoke, and every other value
     * goes to the default branch.
     */
    public final int classId;

    public DependencyFactory(int classId) {
        this.classId = classId;
    }

    /**
     * The module is not stored, so this constructor behaves exactly like the one taking only the
     * id.
     */
    public DependencyFactory(ModuleDefinition module, int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Unit unit = UnitValue.INSTANCE;
        Object result = null;
        switch (classId) {
            case 0:
            case 1:
                return unit;
            case 2:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 5:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 7:
                {
                    // Builds a serializer for a map of maps: outer keys are strings and each value
                    // is an inner map from string to Money, e.g. {"a": {"b": money}}; the key
                    // serializer object is reused at both levels.
                    KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
                    StringSerializer keySerializer = StringSerializer.INSTANCE;
                    KSerializer moneySerializer = Money.Companion.serializer();
                    LinkedHashMapSerializer innerSerializer = new LinkedHashMapSerializer(keySerializer, moneySerializer);
                    return new LinkedHashMapSerializer(keySerializer, innerSerializer);
                }
            case 8:
                {
                    // Needs Koin to be started (GlobalContext) first; otherwise the error call
                    // throws.
                    Koin scopeState = GlobalContext.INSTANCE.getOrNull();
                    if (scopeState != null) {
                        // Wraps factory 11, so the binding resolves to the Koin instance itself only
                        // when it is first read.
                        DependencyFactory factory = new DependencyFactory(11);
                        // The Koin instance is passed as the lock that the lazy value synchronizes
                        // on, and factory 11 runs only on first access, when it checks the global
                        // context again.
                        result = LazyKt.lazy(scopeState, factory);
                    } else {
                        Failures2.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 9:
                {
                    Koin scopeState = GlobalContext.INSTANCE.getOrNull();
                    if (scopeState != null) {
                        // The root scope of the started Koin instance.
                        Scope scope = (Scope) scopeState.getScopeRegistry().getRootScope();
                        // Wraps factory 10, so the binding resolves to the root scope rather than
                        // the Koin instance.
                        DependencyFactory factory = new DependencyFactory(10);
                        // Here the root scope is the lock object, and the value resolved on first
                        // access comes from factory 10.
                        result = LazyKt.lazy(scope, factory);
                    } else {
                        Failures2.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 10:
                {
                    Koin scopeState = GlobalContext.INSTANCE.getOrNull();
                    if (scopeState != null) {
                        // Unlike case 9, this returns the scope directly and not wrapped in a lazy
                        // value; case 11 does the same for the Koin instance itself.
                        result = (Scope) scopeState.getScopeRegistry().getRootScope();
                    } else {
                        Failures2.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 11:
                {
                    Koin scopeState = GlobalContext.INSTANCE.getOrNull();
                    if (scopeState != null) {
                        result = scopeState;
                    } else {
                        Failures2.throwIllegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 12:
                {
                    LauncherApplicationCompanion companion = LauncherApplication.Companion;
                    OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
                    // Reading OkHttpClient.Companion loads OkHttpClient before the builder is filled.
                    OkHttpClient.Companion.getClass();
                    // Modern TLS first, compatible TLS as the fallback; only HTTP/2 and HTTP/1.1.
                    newBuilder.connectionSpecs(CollectionsKt.listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));
                    newBuilder.protocols(CollectionsKt.listOf(Protocol.HTTP_2, Protocol.HTTP_1_1));
                    Interceptor.Companion defaults = Interceptor.Companion;
                    // Added through interceptors(), the application interceptor list, so it runs
                    // once per call before OkHttp's own retry and network handling.
                    UserAgentInterceptor entry = new UserAgentInterceptor(4);
                    newBuilder.interceptors().add(entry);
                    // Each invoke creates a separate builder, so two results of this case are
                    // distinct client objects.
                    return new OkHttpClient(newBuilder);
                }
            case 13:
                {
                    LauncherApplicationCompanion companion = LauncherApplication.Companion;
                    return new Fallback();
                }
            case 14:
                // three fields separated by '-': kotlinx-datetime's ISO date format (year-month-day)
                return LocalDateFormatKt.getISO_DATE();
            case 15:
                // the same three fields without separators
                return LocalDateFormatKt.getISO_DATE_BASIC();
            case 16:
                // The message names a composition local that has no value; this branch never
                // produces a result, and case 18 works the same way for the other local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 17:
                {
                    Holder holder = PrimaryHolder.INSTANCE;
                    // Case 17 always returns ValueType.DEFAULT, and case 20 always returns
                    // Boolean.FALSE.
                    return ValueType.DEFAULT;
                }
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                // hour ':' minute, then optionally ':' second and a fraction: kotlinx-datetime's
                // ISO time format
                return LocalTimeFormatKt.getISO_TIME();
            case 20:
                {
                    Holder holder = SecondaryHolder.INSTANCE;
                    return Boolean.FALSE;
                }
            case 21:
                return EmptyState.INSTANCE;
            case 22:
                {
                    MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
                    // Cases 22 and 23 return the serializer from the same call, so they give
                    // identical results.
                    return ColorSource.Companion.serializer();
                }
            case 23:
                {
                    MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
                    return ColorSource.Companion.serializer();
                }
            case 24:
                {
                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                    // The serial name is a non-blank literal, so the descriptor is always built
                    // and the blank-name branch does not run.
                    if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                        ClassSerialDescriptorBuilder descriptorBuilder = new ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                        // One element named "months" with an Int descriptor, no annotations, and
                        // false for the optional flag, so the element is required.
                        descriptorBuilder.element("months", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                        StructureKind.CLASS kind = StructureKind.CLASS.INSTANCE;
                        // The element count comes from the names added to the builder, which is 1
                        // here.
                        int size = descriptorBuilder.getElementNames$org_jetbrains_kotlinx_kotlinx_serialization_core().size();
                        // Passed as the type parameter descriptors; the source array is empty, so
                        // the descriptor has no type parameters.
                        List list = ArrayUtils.toList(descriptors);
                        result = new SerialDescriptorImpl("kotlinx.datetime.MonthBased", kind, size, list, descriptorBuilder);
                    } else {
                        Failures2.throwIllegalArgument("Blank serial names are prohibited");
                    }
                    return result;
                }
            case 25:
                return NoneState.INSTANCE;
            case 26:
                {
                    SpringConfig spring = new SpringConfig(0.0F);
                    // A damping ratio of 0.75 is below 1, so a spring with these settings
                    // overshoots slightly before it settles.
                    spring.setDampingRatio(0.75F);
                    spring.setStiffness(200.0F);
                    return spring;
                }
            case 27:
                {
                    // "NL/<version> SDK/<sdk> MF/<manufacturer>", the manufacturer part only when known
                    AppVersion appVersion = new AppVersion();
                    Integer sdkVersion = Build.VERSION.SDK_INT;
                    String manufacturer = Build.MANUFACTURER;
                    // Parts are joined with single spaces; for example, SDK 34 and a manufacturer
                    // string "maker" give "NL/" plus the AppVersion text, then " SDK/34 MF/maker".
                    return ArrayUtils.joinToString(new String[]{"NL/" + appVersion, "SDK/" + sdkVersion,
                            manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", null, 62);
                }
            case 28:
                {
                    // A client with only OkHttp's builder defaults (no custom connection specs,
                    // protocols or interceptors, unlike case 12), wrapped in a HttpClientHolder.
                    OkHttpClient config = new OkHttpClient(new OkHttpClient.Builder());
                    return new HttpClientHolder(config);
                }
            default:
                {
                    List emptyList = CollectionsKt.emptyList();
                    // Any id outside 0 to 28, including negative ones, returns Unit, the same
                    // value as ids 0 and 1.
                    return unit;
                }
        }
    }
}
