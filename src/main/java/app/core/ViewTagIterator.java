package app.core;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Abstract base whose four fields serve three uses: iterating an EntryTable (index as cursor,
 * offset as last returned slot, expectedModCount as modCount snapshot), setting a typed view tag
 * (collection as the Class, index as tag key, offset as minimum SDK level), and reading shorts
 * from a ByteBuffer.
 */
public abstract class ViewTagIterator {
    public Object collection;
    public int expectedModCount;
    public int index;
    public int offset;

    /**
     * Lazily creates the shared IntKey on first construction; the int constructor skips this.
     */
    public ViewTagIterator() {
        if (IntKey.key == null) {
            IntKey.key = new IntKey(21);
        }
    }

    // Advances past slots whose presence entry marks them as removed.
    public void skipInvalid() {
        while (true) {
            int i = this.index;
            EntryTable table = (EntryTable) this.collection;
            if (i < table.length && table.presence[i] < 0) {
                this.index = i + 1;
            } else {
                return;
            }
        }
    }

    public void checkForComodification() {
        if (((EntryTable) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean hasNext() {
        return this.index < ((EntryTable) this.collection).length;
    }

    public void remove() {
        EntryTable table = (EntryTable) this.collection;
        checkForComodification();
        // An offset of -1 means nothing is pending removal; resetting it afterwards makes a second
        // remove throw, and refreshing expectedModCount keeps this iterator's own change from
        // raising ConcurrentModificationException.
        if (this.offset != -1) {
            table.checkIsMutable();
            table.removeEntryAt(this.offset);
            this.offset = -1;
            this.expectedModCount = table.modCount;
            return;
        }
        Failures2.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public void setValue(View view, Object t) {
        DelegateWrapper wrapper;
        int i = Build.VERSION.SDK_INT;
        // On SDK levels at or above offset the subclass's setValueApi does the write; otherwise
        // the value goes into a view tag.
        if (i >= this.offset) {
            setValueApi(view, t);
            return;
        }
        int i2 = Build.VERSION.SDK_INT;
        Object value = null;
        if (i2 >= this.offset) {
            value = getValue(view);
        } else {
            Object tag = view.getTag(this.index);
            if (((Class) this.collection).isInstance(tag)) {
                value = tag;
            }
        }
        // When isValueEqual accepts the pair, an accessibility delegate is installed, reusing an
        // existing DelegateAdapter's wrapper, then the tag is set and a change is announced with
        // expectedModCount.
        if (isValueEqual(value, t)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewAccessibility.getDelegate(view);
            if (accessibilityDelegate == null) {
                wrapper = null;
            } else if (accessibilityDelegate instanceof DelegateAdapter) {
                wrapper = ((DelegateAdapter) accessibilityDelegate).wrapper;
            } else {
                wrapper = new DelegateWrapper(accessibilityDelegate);
            }
            if (wrapper == null) {
                wrapper = new DelegateWrapper();
            }
            ViewAccessibility.setDelegate(view, wrapper);
            view.setTag(this.index, t);
            ViewAccessibility.notifyStateChanged(view, this.expectedModCount);
        }
    }

    public abstract void setValueApi(View view, Object t);

    public abstract Object getValue(View view);

    public abstract boolean isValueEqual(Object obj, Object obj2);

    public ViewTagIterator(int i) {
    }

    /**
     * Reads a short at offset plus i when i is below the bound held in expectedModCount, else 0:
     * with offset 8 and i 2 it reads bytes 10 and 11.
     */
    public int readShort(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.collection).getShort(this.offset + i);
        }
        return 0;
    }
}
