package app.core;

import kotlin.Unit;

import android.os.Build;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.core.LauncherApplication;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Lazily produces one of several shared values; {@link #classId} selects which one.
 */
public final class DependencyFactory implements Producer {
    /**
     * Selects the branch of invoke(); ids 0 to 28 have their own cases and any other id falls to
     * the default, which returns the unit value.
     */
    public final int classId;

    public DependencyFactory(int classId) {
        this.classId = classId;
    }

    /**
     * The module is not stored; only classId affects what invoke() returns.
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
                // Ids 0 and 1 share the unit result, so changing one changes both.
                return unit;
            case 2:
                return SharedValues.value;
            case 3:
                return CachedValues.value;
            case 4:
                return StoredValues.value;
            case 5:
                return PresetValues.value;
            case 6:
                return DefaultValues.value;
            case 7:
                {
                    KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
                    KeySerializer keySerializer = KeySerializer.INSTANCE;
                    Money.$serializer moneySerializer = Money.$serializer.INSTANCE;
                    KeyValueSerializer innerSerializer = new KeyValueSerializer(keySerializer, moneySerializer);
                    // The inner key-to-Money serializer is built first because the outer
                    // serializer takes it as its value serializer.
                    return new KeyValueSerializer(keySerializer, innerSerializer);
                }
            case 8:
                {
                    // Needs GlobalState.scopeState to be set first; otherwise the error call runs
                    // and result is still null.
                    ScopeState scopeState = GlobalState.scopeState;
                    if (scopeState != null) {
                        // Wraps factory 11, so the binding resolves to the scope state itself only
                        // when it is first read.
                        DependencyFactory factory = new DependencyFactory(11);
                        result = new LazyBinding(scopeState, factory);
                    } else {
                        Errors.illegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 9:
                {
                    ScopeState scopeState = GlobalState.scopeState;
                    if (scopeState != null) {
                        // The cast fails with ClassCastException if the root scope is not a
                        // DependencyScope.
                        DependencyScope scope = (DependencyScope) scopeState.registry.rootScope;
                        // Wraps factory 10, so the binding resolves to the root scope rather than
                        // the scope state.
                        DependencyFactory factory = new DependencyFactory(10);
                        result = new LazyBinding(scope, factory);
                    } else {
                        Errors.illegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 10:
                {
                    ScopeState scopeState = GlobalState.scopeState;
                    if (scopeState != null) {
                        result = (DependencyScope) scopeState.registry.rootScope;
                    } else {
                        Errors.illegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 11:
                {
                    ScopeState scopeState = GlobalState.scopeState;
                    if (scopeState != null) {
                        result = scopeState;
                    } else {
                        Errors.illegalState("KoinApplication has not been started");
                    }
                    return result;
                }
            case 12:
                {
                    LauncherApplicationCompanion companion = LauncherApplication.Companion;
                    RequestBuilder newBuilder = new RequestBuilder();
                    // Reading ApiClient.Companion loads ApiClient before the builder is filled.
                    ApiClient.Companion.getClass();
                    // Primary and fallback key lists are set separately, so swapping them changes
                    // which one is used first.
                    newBuilder.primary = KeyLists.of(Keys.PRIMARY);
                    newBuilder.fallback = KeyLists.of(Keys.SECONDARY);
                    Defaults defaults = DefaultsProvider.INSTANCE;
                    Entry entry = new Entry(4);
                    newBuilder.entries.add(entry);
                    return new Config(newBuilder);
                }
            case 13:
                {
                    LauncherApplicationCompanion companion = LauncherApplication.Companion;
                    return new Fallback();
                }
            case 14:
                {
                    // three fields separated by '-'
                    ValueText valueText = new ValueText(0);
                    DateFormatBuilder builder = new DateFormatBuilder(valueText);
                    // The call order fixes the field order; moving an append call moves its dash
                    // in the output.
                    FieldAppenders.open(builder);
                    InterceptorRegistry.append(builder, '-');
                    FieldAppenders.close(builder);
                    InterceptorRegistry.append(builder, '-');
                    TrailingAppenders.trim(builder);
                    BuiltFormat format = builder.build();
                    return new Text(format, 1);
                }
            case 15:
                {
                    // the same three fields without separators
                    ValueText valueText = new ValueText(0);
                    DateFormatBuilder builder = new DateFormatBuilder(valueText);
                    // Same open, close and trim steps as case 14, so the two formats keep the same
                    // fields.
                    FieldAppenders.open(builder);
                    FieldAppenders.close(builder);
                    TrailingAppenders.trim(builder);
                    BuiltFormat format = builder.build();
                    return new Text(format, 1);
                }
            case 16:
                // Every read of this default throws, so a provider has to supply the owner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 17:
                {
                    Holder holder = PrimaryHolder.INSTANCE;
                    return ValueType.DEFAULT;
                }
            case 18:
                // Same fail-fast default as case 16, for the saved-state registry owner.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                {
                    ValueText valueText = new ValueText(0);
                    SequenceBuilder sequenceBuilder = new SequenceBuilder(valueText);
                    SequenceAppenders.start(sequenceBuilder);
                    InterceptorRegistry.append(sequenceBuilder, ':');
                    SequenceAppenders.end(sequenceBuilder);
                    InterceptorRegistry.of(sequenceBuilder,
                            new ControlSequenceDefinition[]{new ValueReader(16)}, new ValueReader(17));
                    // The ':' separator goes between start and end; the readers are attached
                    // before the format is built.
                    BuiltFormat format = sequenceBuilder.build();
                    return new SequenceFormat(format);
                }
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
                    // Cases 22 and 23 return the same serializer.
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
                    if (!Strings.isBlank("kotlinx.datetime.MonthBased")) {
                        ClassDescriptorBuilder descriptorBuilder = new ClassDescriptorBuilder("kotlinx.datetime.MonthBased");
                        // The element count comes from the element names, so this one "months"
                        // entry gives a size of 1.
                        descriptorBuilder.element("months", IntDescriptor.descriptor);
                        DescriptorKind kind = DescriptorKind.STRUCTURE;
                        int size = descriptorBuilder.elementNames.size();
                        List list = ArrayUtils.toList(descriptors);
                        result = new BuiltDescriptor("kotlinx.datetime.MonthBased", kind, size, list, descriptorBuilder);
                    } else {
                        Errors.illegalArgument("Blank serial names are prohibited");
                    }
                    return result;
                }
            case 25:
                return NoneState.INSTANCE;
            case 26:
                {
                    SpringConfig spring = new SpringConfig(0.0F);
                    // A damping ratio below 1 lets the motion overshoot a little before it
                    // settles.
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
                    // Parts are joined with single spaces, so SDK_INT 34 gives the part "SDK/34".
                    return ArrayUtils.joinToString(new String[]{"NL/" + appVersion, "SDK/" + sdkVersion,
                            manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", null, 62);
                }
            case 28:
                {
                    // Built from an empty builder, so unlike case 12 it has no keys and no
                    // entries.
                    Config config = new Config(new RequestBuilder());
                    return new ConfigHolder(config);
                }
            default:
                {
                    List emptyList = ListDefaults.EMPTY;
                    return unit;
                }
        }
    }
}
