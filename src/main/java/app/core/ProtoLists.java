/*
 * Backs repeated fields with an ArrayList wrapper whose single flag decides whether changes are
 * allowed. mutableList gives a new changeable list on each call, while EMPTY_LIST is one shared
 * instance that rejects every change. Reads go straight to the inner list.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Lists for repeated protobuf-lite fields; {@link #EMPTY_LIST} is shared and takes no changes.
 */
public abstract class ProtoLists {
    public static final ItemList EMPTY_LIST = new ArrayItemList(false);

    /** A new list that takes changes. */
    public static ItemList mutableList() {
        return new ArrayItemList(true);
    }

    static final class ArrayItemList extends AbstractList implements ItemList, RandomAccess {
        private final ArrayList items = new ArrayList();
        private final boolean modifiable;

        ArrayItemList(boolean modifiable) {
            this.modifiable = modifiable;
        }

        /**
         * Each overridden mutator calls this first, so a read-only list throws
         * UnsupportedOperationException before the inner list is touched.
         */
        private void checkModifiable() {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public Object get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public void add(int index, Object element) {
            checkModifiable();
            items.add(index, element);
            // Raising modCount on add and remove makes AbstractList's iterators fail fast on a
            // change in size. set replaces an element in place, so it leaves modCount alone.
            modCount++;
        }

        @Override
        public Object set(int index, Object element) {
            checkModifiable();
            return items.set(index, element);
        }

        @Override
        public Object remove(int index) {
            checkModifiable();
            modCount++;
            return items.remove(index);
        }
    }
}
