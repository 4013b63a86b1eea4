/*
 * Makes list fields inside messages writable, merges them and freezes them, reading and writing
 * each field by its offset through MemoryAccess. ensureMutableList is the shared step:
 * mutableListAt and mergeList call it so the field holds a list that can be appended to, and
 * makeImmutable later wraps that list read-only.
 */
package app.core;

import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends ListFieldSchemaBase {
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * i is the extra capacity wanted and j the field offset in obj. An empty list of any kind is
     * replaced with a fresh one of capacity i, keeping the lazy-string kind. Read-only lists are
     * copied into a new list with room for i more. Any other list is returned and written to
     * directly.
     */
    public static List ensureMutableList(int i, long j, Object obj) {
        List list = (List) MemoryAccess.accessor.getObject(j, obj);
        if (list.isEmpty()) {
            AbstractList newList;
            if (list instanceof LazyStringList) {
                newList = new LazyStringArrayList(i);
            } else {
                newList = new ArrayList(i);
            }
            MemoryAccess.putObject(obj, j, newList);
            return newList;
        }
        Class<?> cls = list.getClass();
        if (unmodifiableListClass.isAssignableFrom(cls)) {
            ArrayList arrayList = new ArrayList(list.size() + i);
            arrayList.addAll(list);
            MemoryAccess.putObject(obj, j, arrayList);
            return arrayList;
        }
        if (list instanceof UnmodifiableLazyStringList) {
            UnmodifiableLazyStringList unmodifiableList = (UnmodifiableLazyStringList) list;
            LazyStringArrayList lazyList = new LazyStringArrayList(unmodifiableList.size() + i);
            lazyList.addAll(unmodifiableList);
            MemoryAccess.putObject(obj, j, lazyList);
            return lazyList;
        }
        return list;
    }

    @Override // app.core.ListFieldSchemaBase
    public final List mutableListAt(long j, Object obj) {
        return ensureMutableList(10, j, obj);
    }

    @Override // app.core.ListFieldSchemaBase
    public final void mergeList(Object obj, long j, Object obj2) {
        List otherList = (List) MemoryAccess.accessor.getObject(j, obj2);
        // Sizing by the other list's length leaves room to append it without regrowing.
        List ensureMutableList = ensureMutableList(otherList.size(), j, obj);
        int size = ensureMutableList.size();
        int size2 = otherList.size();
        if (size > 0 && size2 > 0) {
            ensureMutableList.addAll(otherList);
        }
        // When this field's list was empty, the field ends up holding obj2's list object itself,
        // replacing the new list just made. For example, [] merged with [b, c] stores obj2's list,
        // while [a] with [b, c] gives [a, b, c].
        if (size > 0) {
            otherList = ensureMutableList;
        }
        MemoryAccess.putObject(obj, j, otherList);
    }

    @Override // app.core.ListFieldSchemaBase
    public final void makeImmutable(long j, Object obj) {
        List list;
        List current = (List) MemoryAccess.accessor.getObject(j, obj);
        if (current instanceof LazyStringList) {
            list = ((LazyStringList) current).getUnmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
            return;
        } else {
            list = Collections.unmodifiableList(current);
        }
        MemoryAccess.putObject(obj, j, list);
    }
}
