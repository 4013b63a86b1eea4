package app.core;

import java.util.Set;

/**
 * Maps string names to ExpressionEvaluator entries; implementers must supply get, put, remove and
 * findByName. The contains checks are derived from null tests: containsName and containsLegacyKey
 * test getByName, and containsAlias tests findByName. Every set-returning default throws
 * UnsupportedOperationException unless an implementation overrides it.
 */
public interface EntryRegistry {
    ExpressionEvaluator getByName(String key);

    void putEntry(String key, ExpressionEvaluator value);

    ExpressionEvaluator removeByName(String key);

    default boolean containsName(String key) {
        return getByName(key) != null;
    }

    default Set<ExpressionEvaluator> values() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default Set<String> getKeys() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    ExpressionEvaluator findByName(String alias);

    default Set<ExpressionEvaluator> getEntries() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default Set<String> getAliases() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default boolean containsLegacyKey(String key) {
        return getByName(key) != null;
    }

    default Set<ExpressionEvaluator> getAllEntries() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default Set<String> getNames() {
        throw new UnsupportedOperationException("Operation not supported");
    }

    default boolean containsAlias(String alias) {
        return findByName(alias) != null;
    }
}
