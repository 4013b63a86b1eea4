/*
 * Map view over a map from keys to list collections, where each value read through get or
 * wrapEntry comes back wrapped and tied to the shared owner. Reads and size delegate to the
 * backing map. Removals keep owner.totalSize in step by subtracting the removed collection's size.
 * The entry set, values and key set are created on first use and then reused, with the key set
 * cached on the owner rather than here.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class WrappedListMap extends AbstractMap {

    public final transient Map backingMap;
    public final WrappedCollectionOwner owner;
    /**
     * Created lazily in entrySet; valuesView is handled the same way in values.
     */
    public transient EntrySetView entrySetCache;
    public transient ValuesView valuesView;

    public WrappedListMap(WrappedCollectionOwner owner, Map backingMap) {
        this.owner = owner;

        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        WrappedCollectionOwner owner = this.owner;
        // When this view covers the owner's own map, the owner clears everything at once;
        // otherwise each entry is removed one at a time through the wrapping iterator.
        if (this.backingMap == owner.ownerMap) {
            owner.clearAll();
        } else {
            WrappedIterator entryIterator = new WrappedIterator(this);
            while (entryIterator.hasNext()) {
                entryIterator.next();
                entryIterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map map = this.backingMap;

        // A key the backing map rejects by type or as null counts as absent instead of throwing.
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            EntrySetView created = this.entrySetCache = new EntrySetView(this);
            entrySetView = created;
        }

        return entrySetView;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode delegate to the backing map, so this view compares equal to a
        // plain map with the same contents.
        return this == other || this.backingMap.equals(other);
    }

    @Override
    public final Object get(Object key) {
        WrappedCollection wrapped;

        Map map = this.backingMap;

        Object value = null;

        try {
            // A rejected key falls through with value still null, so get returns null as it does
            // for a missing key.
            value = map.get(key);
        } catch (ClassCastException ignored) {
        } catch (NullPointerException ignored) {
        }

        Collection collection = (Collection) value;
        if (collection != null) {
            // Values are cast to List, so the backing map must hold lists. RandomAccess lists get
            // a WrappedList, and others a WrappedCollection.
            List list = (List) collection;
            if (list instanceof RandomAccess) {
                wrapped = new WrappedList(this.owner, key, list, null);
            } else {
                wrapped = new WrappedCollection(this.owner, key, list, null);
            }
        } else {
            wrapped = null;
        }

        return wrapped;
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public Set keySet() {
        // The key set is stored on the owner, so every view over the same owner shares one
        // instance.
        KeySetSource source = this.owner;
        Set localEntrySet = source.entrySetCache;
        if (localEntrySet == null) {
            source.entrySetCache = source.createKeySet();
            localEntrySet = source.entrySetCache;
        }

        return (Set)localEntrySet;
    }

    @Override
    public final Object remove(Object key) {
        // The removed values are copied into a new collection from the owner, then the stored one
        // is cleared. Removing a key that holds 3 items returns those 3 and lowers totalSize by 3.
        Collection collection = (Collection) this.backingMap.remove(key);
        if (collection == null) {
            return null;
        } else {
            Collection output = this.owner.createCollection();
            output.addAll(collection);
            int size = collection.size();
            WrappedCollectionOwner owner = this.owner;
            owner.totalSize -= size;
            collection.clear();
            return output;
        }
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }


    /**
     * Wraps an entry's value with the same RandomAccess choice that get makes.
     */
    public final EntryPair wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection collection = (Collection) entry.getValue();
        WrappedCollection value;
        List list = (List) collection;

        WrappedCollectionOwner owner = this.owner;
        value = ((list instanceof RandomAccess) ? new WrappedList(owner, key, list, null) :
                new WrappedCollection(owner, key, list, null));
        return new EntryPair(key, value);
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesView = valuesView;
        }
        return (Collection)valuesView;
    }
}
