package app.core;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A list multimap kept as a map from each key to the list of its values (Guava's
 * AbstractMapBasedMultimap); totalSize counts the values under all keys.
 */
public class WrappedCollectionOwner extends KeySetSource {
    public final transient Map ownerMap;
    public transient int totalSize;

    public WrappedCollectionOwner(Map ownerMap) {
        if (!ownerMap.isEmpty()) {
            throw new IllegalArgumentException("The backing map must start empty");
        }
        this.ownerMap = ownerMap;
    }

    /** A new, empty list for a key's values. */
    public Collection createCollection() {
        return new ArrayList();
    }

    /** Removes every key and value. */
    public void clearAll() {
        for (Object values : ownerMap.values()) {
            ((Collection) values).clear();
        }
        ownerMap.clear();
        totalSize = 0;
    }

    /** The keys; removing one removes all its values. */
    @Override
    public Set createKeySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator entries = ownerMap.entrySet().iterator();
                return new Iterator() {
                    Map.Entry current;

                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public Object next() {
                        current = (Map.Entry) entries.next();
                        return current.getKey();
                    }

                    @Override
                    public void remove() {
                        if (current == null) {
                            throw new IllegalStateException();
                        }
                        Collection values = (Collection) current.getValue();
                        entries.remove();
                        totalSize -= values.size();
                        values.clear();
                        current = null;
                    }
                };
            }

            @Override
            public int size() {
                return ownerMap.size();
            }

            @Override
            public boolean contains(Object key) {
                return ownerMap.containsKey(key);
            }
        };
    }
}
