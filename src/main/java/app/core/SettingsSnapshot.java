/*
 * Captures the eleven settings fields of a SettingsBuilder into final fields, compares snapshots
 * by value, and turns a snapshot back into a new builder. The constructor and toBuilder copy the
 * same fields in opposite directions, so a snapshot built from snapshot.toBuilder() equals the
 * original. The policy reference is shared between builder and snapshot, not duplicated.
 */
package app.core;

import java.util.Objects;

/**
 * Immutable snapshot of SettingsBuilder.
 */
public final class SettingsSnapshot {

    public final int limit;
    public final int size;
    public final int count;
    public final boolean enabled;
    public final boolean strict;
    public final int timeout;
    public final SettingsPolicy policy;
    public final int maxEntries;
    public final int minEntries;
    public final boolean verbose;
    public final boolean audit;

    /**
     * Fields are read once here, so later changes to the builder do not reach this snapshot, apart
     * from changes made inside the shared policy object.
     */
    public SettingsSnapshot(SettingsBuilder builder) {
        this.limit = builder.limit;
        this.size = builder.size;
        this.count = builder.count;
        this.enabled = builder.enabled;
        this.strict = builder.strict;
        this.timeout = builder.timeout;
        this.policy = builder.policy;
        this.maxEntries = builder.maxEntries;
        this.minEntries = builder.minEntries;
        this.verbose = builder.verbose;
        this.audit = builder.audit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SettingsSnapshot that = (SettingsSnapshot) obj;
        // Every field takes part in the comparison, and policy is compared by its own equals, so
        // snapshots from identically set builders are equal.
        return limit == that.limit
            && size == that.size
            && count == that.count
            && enabled == that.enabled
            && strict == that.strict
            && timeout == that.timeout
            && maxEntries == that.maxEntries
            && minEntries == that.minEntries
            && verbose == that.verbose
            && audit == that.audit
            && policy.equals(that.policy);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal snapshots always get equal
        // hash codes.
        return Objects.hash(limit, size, count, enabled, strict, timeout, policy, maxEntries, minEntries, audit, verbose);
    }

    public SettingsBuilder toBuilder() {
        // A new builder is made on each call, so editing it leaves this snapshot unchanged.
        SettingsBuilder builder = new SettingsBuilder();
        builder.limit = this.limit;
        builder.size = this.size;
        builder.count = this.count;
        builder.enabled = this.enabled;
        builder.strict = this.strict;
        builder.timeout = this.timeout;
        builder.policy = this.policy;
        builder.maxEntries = this.maxEntries;
        builder.minEntries = this.minEntries;
        builder.verbose = this.verbose;
        builder.audit = this.audit;
        return builder;
    }
}
