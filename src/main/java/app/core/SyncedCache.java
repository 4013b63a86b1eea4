/*
 * Tracks cache entries under generated keys and which one is current, using ticks to order
 * requests. findOrCreateEntry is the shared lookup. submit drops requests older than the current
 * entry and reports activation once per entry. update switches the current entry before
 * submitting. finish records the completed tick and clears the current key. The public mutating
 * methods are synchronized on the instance; findOrCreateEntry is not, so call it only while
 * holding that lock.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

/**
 * Keeps cache entries under generated keys and tracks which entry is current.
 * Each entry carries a tick; requests with a tick older than the current one are ignored.
 */
public final class SyncedCache {

    public static final KeyGenerator keyGenerator;
    public static final Random random;

    static {
        keyGenerator = new KeyGenerator(27);
        random = new Random();
    }

    /**
     * Not used by the methods below.
     */
    public final Lock lock = new Lock();

    public final Clock clock = new Clock();

    /**
     * Maps each generated key string to its CacheEntry; entries are only ever added here, never
     * removed.
     */
    public final HashMap entries = new HashMap();

    public Callback callback;

    /**
     * Null means no entry is current. submit sets it only when null, update overwrites it, and
     * finish clears it.
     */
    public String currentKey;

    public Mode mode = Mode.DEFAULT;

    /**
     * Starts at -1, so with nothing finished the minimum accepted tick, lastCompletedTick + 1, is
     * 0.
     */
    public long lastCompletedTick = -1L;

    public final synchronized String resolveKey(Mode mode, Timestamp timestamp) {
        return findOrCreateEntry(mode.lookup(timestamp.value, clock).index, timestamp).key;
    }

    /**
     * Returns the matching entry with the lowest tick, or creates one. An entry with tick -1
     * always replaces the best so far, so it wins unless a later timed entry has a lower tick.
     * Example: matching entries with ticks 5 then 3 pick 3.
     */
    public final CacheEntry findOrCreateEntry(int type, Timestamp timestamp) {
        long bestTick = Long.MAX_VALUE;
        CacheEntry bestEntry = null;
        for (CacheEntry entry : (Collection<CacheEntry>) entries.values()) {
            long entryTick = entry.tick;
            Timestamp entryTimestamp = entry.stamp;

            // An entry without a tick adopts the request's tick if it is not older than the active one
            if (entryTick == -1L && type == entry.type && timestamp != null) {
                long requestTick = timestamp.tick;
                SyncedCache cache = entry.owner;
                CacheEntry activeEntry = (CacheEntry) cache.entries.get(cache.currentKey);
                long newTick;
                // Floor for new ticks: the current entry's tick, or lastCompletedTick + 1 if there
                // is none. Example: no current entry, lastCompletedTick 4 gives floor 5; request
                // tick 5 is adopted, tick 4 is not.
                if (activeEntry == null || (newTick = activeEntry.tick) == -1L) {
                    newTick = cache.lastCompletedTick + 1L;
                }
                if (requestTick >= newTick) {
                    entry.tick = requestTick;
                }
            }

            long requestTick;
            // With a timed request, an entry without a stamp matches only a non-fixed request with
            // an equal tick. An entry with a stamp must equal it in tick, type and sequence.
            // Otherwise entries match by type alone.
            if (timestamp != null && (requestTick = timestamp.tick) != -1L) {
                if (entryTimestamp == null ? timestamp.isFixed() || requestTick != entry.tick
                        : requestTick != entryTimestamp.tick || timestamp.type != entryTimestamp.type
                        || timestamp.sequence != entryTimestamp.sequence) {
                    continue;
                }
            } else if (type != entry.type) {
                continue;
            }

            long candidateTick = entry.tick;
            if (candidateTick != -1L && candidateTick >= bestTick) {
                // On a tick tie, a later entry replaces the best only when both have stamps.
                if (candidateTick == bestTick) {
                    String label = FlagRegistry.LABEL;
                    if (bestEntry.stamp != null && entryTimestamp != null) {
                        bestEntry = entry;
                    }
                }
                continue;
            }
            bestEntry = entry;
            bestTick = candidateTick;
        }

        CacheEntry result = bestEntry;
        // Nothing matched, so store a new entry under a fresh generated key.
        if (bestEntry == null) {
            String key = (String) keyGenerator.get();
            result = new CacheEntry(this, key, type, timestamp);
            entries.put(key, result);
        }

        return result;
    }

    /**
     * Records a request. Requests older than the current entry are ignored; the matching entry
     * is marked as submitted and the callback is told when it is the current one.
     */
    public final synchronized void submit(Request request) {
        // Fails with NullPointerException if no callback has been set.
        callback.getClass();

        boolean isEmptyMode = request.mode.isEmpty();
        if (isEmptyMode) {
            return;
        }

        Timestamp timestamp = request.timestamp;
        if (timestamp != null) {
            long tick = timestamp.tick;
            if (tick != -1L) {
                CacheEntry activeEntry = (CacheEntry) entries.get(currentKey);
                long compareTick;
                if (activeEntry == null || (compareTick = activeEntry.tick) == -1L) {
                    compareTick = lastCompletedTick + 1L;
                }
                // Stale request. Example: current entry tick 7 and request tick 6 returns here.
                if (tick < compareTick) return;
            }

            CacheEntry currentEntry = (CacheEntry) entries.get(currentKey);
            if (currentEntry != null) {
                // A current entry still at tick -1 blocks requests of another type.
                boolean hasPendingTick = (currentEntry.tick == -1L);
                if (hasPendingTick) {
                    hasPendingTick = request.type != currentEntry.type;
                }
                if (hasPendingTick) return;
            }
        }

        CacheEntry entry = findOrCreateEntry(request.type, request.timestamp);
        // The first entry submitted while nothing is current becomes current.
        if (currentKey == null) {
            currentKey = entry.key;
        }

        // For a fixed timestamp, also finds or creates the entry for a timestamp rebuilt from its
        // type, tick and value. That entry is marked submitted only once.
        if (timestamp != null && timestamp.isFixed()) {
            Object value = timestamp.value;
            long tick = timestamp.tick;
            int seq = timestamp.type;
            Timestamp nextRequest = new Timestamp(seq, tick, value);

            CacheEntry fixedEntry = findOrCreateEntry(request.type, nextRequest);
            if (!fixedEntry.submitted) {
                fixedEntry.submitted = true;
                request.mode.lookup(timestamp.value, clock);
                clock.timeOf(request.timestamp.type);

                Math.max(0L, FlagRegistry.toMillis(0L) + FlagRegistry.toMillis(clock.offset));

                callback.getClass();
            }
        }

        if (!entry.submitted) {
            entry.submitted = true;
            callback.getClass();
        }

        // Activation is reported at most once per entry, and only when that entry is current.
        if (entry.key.equals(currentKey) && !entry.notified) {
            entry.notified = true;
            callback.onActivated(request, entry.key);
        }
    }

    /**
     * With an empty mode, finishes the current entry. Otherwise makes the request's entry
     * current, submits the request and, for a fixed timestamp, also registers an entry
     * for its tick unless the previous entry already matches it.
     */
    public final synchronized void update(Request request) {
        Mode mode = request.mode;
        int requestType = request.type;
        Timestamp timestamp = request.timestamp;

        // An empty mode ends the current entry; with no current entry nothing happens.
        if (mode.isEmpty()) {
            if (currentKey != null) {
                CacheEntry activeEntry = (CacheEntry) entries.get(currentKey);
                activeEntry.getClass();
                finish(activeEntry);
            }
        } else {
            // Read before currentKey changes, so the later fixed-timestamp check compares against
            // the previous current entry.
            CacheEntry activeEntry = (CacheEntry) entries.get(currentKey);

            CacheEntry matchingEntry = findOrCreateEntry(requestType, timestamp);

            // Switched before submit so its stale-tick check uses this entry's tick and its
            // activation check can fire for it.
            currentKey = matchingEntry.key;

            submit(request);
            if (timestamp != null) {
                long tick = timestamp.tick;
                if (timestamp.isFixed()) {
                    boolean shouldCreateFixed = true;

                    // Skips the extra entry when the previous current entry already has the same
                    // tick, type and sequence.
                    if (activeEntry != null && (activeEntry.tick == tick)) {
                        Timestamp activeStamp = activeEntry.stamp;
                        if (activeStamp != null && activeStamp.type == timestamp.type) {
                            boolean sequenceMatch = activeStamp.sequence == timestamp.sequence;
                            if (sequenceMatch) {
                                shouldCreateFixed = false;
                            }
                        }
                    }

                    if (shouldCreateFixed) {
                        Timestamp fixedStamp = new Timestamp(tick, timestamp.value);
                        findOrCreateEntry(requestType, fixedStamp);
                        callback.getClass();
                    }
                }
            }
        }
    }

    /**
     * Only a timed, submitted entry moves lastCompletedTick. Example: finishing tick 9 makes later
     * requests need tick 10 or more while no entry is current.
     */
    public final synchronized void finish(CacheEntry entry) {
        long tick = entry.tick;
        if (tick != -1L && entry.submitted) {
            lastCompletedTick = tick;
        }
        currentKey = null;
    }
}
