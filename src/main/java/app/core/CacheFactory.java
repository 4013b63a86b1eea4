package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Shared helpers of the caches and collections. */
public final class CacheFactory {
    private CacheFactory() {
    }

    public static final ProtoField boolAdapter = new ProtoField(13, new FieldIndex(26), new ShortcutQueryFunction(3));
    public static final ProtoField byteAdapter = new ProtoField(13, new FieldIndex(27), new ShortcutQueryFunction(5));
    public static final ProtoField toggleAdapter = new ProtoField(13, new FieldIndex(28), new ShortcutQueryFunction(6));
    public static final ProtoField intAdapter = new ProtoField(13, new FieldIndex(29), new ShortcutQueryFunction(4));
    public static final ProtoField idFlagAdapter = new ProtoField(13, new FieldIndex(30), new ShortcutQueryFunction(7));

    /** An empty cache that several threads may read and write at once. */
    public static ConcurrentHashMap createCache() {
        return new ConcurrentHashMap();
    }

    /** Hash code of a set as Set.hashCode defines it: the sum of its elements' hashes, null as 0. */
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    /** Rows changed by the last statement on this connection (Room's getTotalChangedRows). */
    public static int countRows(androidx.sqlite.SQLiteConnection connection) {
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** WorkManager Data as the bytes stored for it. */
    public static byte[] toBlob(androidx.work.Data data) {
        return androidx.work.Data.toByteArrayInternalV1(data);
    }

    /** WorkManager Data read from stored bytes. */
    public static androidx.work.Data fromBlob(byte[] bytes) {
        return androidx.work.Data.fromByteArray(bytes);
    }

    /**
     * Compares two values of one Comparable type, null first (Kotlin's compareValues); a Boolean,
     * a number or a string is compared as such.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) first, (Comparable) second);
    }

    /** Whether a focus entity can take part in focus ordering (it is attached and focusable). */
    public static boolean isEligible(FocusEntity entity) {
        return entity.eligible && FocusLookup.modifierOf(entity) != null;
    }

    /** A work-spec row's Data read from its stored bytes (see {@link #fromBlob}). */
    public static SyncData decodeBlob(byte[] bytes) {
        return new SyncData(fromBlob(bytes));
    }

    /** Rows changed by the last statement on this connection (see {@link #countRows}). */
    public static int changeCount(DbConnection connection) {
        return countRows(connection);
    }
}
