/*
 * A read-only Map base. Every mutator throws UnsupportedOperationException, and the read methods
 * answer through get, size, values and a lazily built entry set. Several methods cast this to
 * RegularImmutableMap, so any other subclass fails those calls with ClassCastException. equals and
 * hashCode both work on the entry set, which keeps them consistent with each other.
 */
package app.core;

import java.io.Serializable;
import java.util.Map;

public abstract class ImmutableMap implements Map, Serializable {
  public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];

  /**
   * Transient, so it is not serialized. The next entrySet call after deserialization rebuilds it.
   */
  public transient ImmutableSet cachedEntrySet;
  
  @Override 
  public final void clear() {
    throw new UnsupportedOperationException();
  }
  
  @Override 
  public final boolean containsKey(Object key) {
    // A key whose stored value is null reports false, because only a non-null get result counts as
    // present.
    return get(key) != null;
  }
  
  @Override 
  public final boolean containsValue(Object value) {
    return ((RegularImmutableMap)this).values.contains(value);
  }
  
  @Override 
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Map)) {
      return false;
    }
    Map map = (Map)obj;
    // Compares entry sets, so this map equals any Map implementation holding the same mappings.
    return ((Map)(RegularImmutableMap)this).entrySet().equals(map.entrySet());
  }
  
  @Override 
  public abstract Object get(Object key);
  
  @Override 
  public final Object getOrDefault(Object key, Object defaultValue) {
    Object value = get(key);
    if (value != null) {
      return value;
    } else {
      return defaultValue;
    }
  }
  
  @Override 
  public final int hashCode() {
    return CacheFactory.hashOf(entrySet());
  }
  
  @Override
  public final boolean isEmpty() {
    return ((RegularImmutableMap)this).size() == 0;
  }

  @Override
  public final Object put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void putAll(Map map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object remove(Object key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final ImmutableSet entrySet() {
    ImmutableSet es = cachedEntrySet;
    if (es == null) {
      RegularImmutableMap immutableMap = (RegularImmutableMap)this;
      // Empty maps share the single RegularImmutableSet.EMPTY instead of allocating a view.
      if (immutableMap.isEmpty()) {
        es = RegularImmutableSet.EMPTY;
      } else {
        es = new ImmutableMapEntrySet(immutableMap);
      }
      cachedEntrySet = es;
    }
    
    return es;
  }

  @Override 
  public final String toString() {
    RegularImmutableMap immutableMap = (RegularImmutableMap)this;
    int initialCapacity = immutableMap.size();
    if (initialCapacity >= 0) {
      // eight characters per entry, capped at 2^30
      int initialCapacity2 = (int)Math.min((long)(initialCapacity) * 8, 1073741824L);
      StringBuilder result = new StringBuilder(initialCapacity2);
      result.append('{');
      boolean isFirstEntry = true;
      for (Object element : ((Map) immutableMap).entrySet()) {
        Entry entry = (Entry) element;
        if (!isFirstEntry) {
          result.append(", ");
        }
        result.append(entry.getKey());
        result.append('=');
        result.append(entry.getValue());
        isFirstEntry = false;
      }
      result.append('}');
      return result.toString();
    } else {
      // Failures.fail is expected to throw, so the null return marks an end that should not be
      // reached.
      Failures.fail(HashCombiner.combine(initialCapacity, "size cannot be negative but was: "));
      return null;
    }
  }
}
