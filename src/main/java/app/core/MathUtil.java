package app.core;

/**
 * Small number helpers.
 */
public abstract class MathUtil {
    /** value kept within min to max (Kotlin's coerceIn; min must not exceed max). */
    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within min to max (Kotlin's coerceIn for floats). */
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** value kept within range (Kotlin's coerceIn over a float range). */
    public static Comparable clampValue(float value, kotlin.ranges.ClosedFloatingPointRange range) {
        return kotlin.ranges.RangesKt.coerceIn((Comparable) value, range);
    }

    /**
     * The zip archive at the path as a read-only okio file system, keeping only the entries the
     * predicate accepts (okio's openZip).
     */
    public static okio.FileSystem openArchive(okio.Path zipPath, okio.FileSystem fileSystem,
            kotlin.jvm.functions.Function1 predicate) throws java.io.IOException {
        return okio.internal.ZipFilesKt.openZip(zipPath, fileSystem, predicate);
    }

    /** Binds the entry's definition also under type (Koin's bind) and returns the entry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RegistrationEntry checkRegistration(RegistrationEntry entry, kotlin.reflect.KClass type) {
        org.koin.dsl.DefinitionBindingKt.bind((org.koin.core.definition.KoinDefinition) entry.definition, type);
        entry.binding.key.secondaryTypes = entry.binding.key.bean.getSecondaryTypes();
        return entry;
    }

    /** The part of limit an item takes (its fraction of it). */
    public static float ratio(float limit, ItemValue value) {
        return limit * value.fraction;
    }
}
