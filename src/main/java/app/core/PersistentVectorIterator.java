/*
 * Walks a 32-way tree of object arrays in index order, keeping in path the array at each level,
 * from the root at path[0] to the leaf at path[levels-1]. next and previous step index and refill
 * only the levels whose 5-bit index digit changed, so most steps reuse the current leaf.
 */
package app.core;

/**
 * Bidirectional iterator that traverses a persistent vector in an efficient way
 * using a path from the root of the data structure to the leaf, and incrementing
 * the path when necessary.
 */
public final class PersistentVectorIterator extends BaseListIterator {

    public Object[] path;

    public int levels;

    /**
     * True when index equals size; the path then points at the leaf for index size-1, so previous
     * can return that element without refilling.
     */
    public boolean endReached;

    public PersistentVectorIterator(Object[] root, int index, int size, int levels) {
        super(index, size);
        boolean z;
        this.levels = levels;
        this.path = new Object[levels];
        if (index == size) {
            z = true;
        } else {
            z = false;
        }
        this.endReached = z;
        this.path[0] = root;
        fillPath(index - (z ? 1 : 0), 1);
    }

    /**
     * Counts the low 5-bit digits of index that equal diff (0 after a carry from next, 31 after a
     * borrow from previous) and refills from the highest changed level. E.g. with 2 levels, going
     * from 31 to 32 makes digit 0 zero and digit 1 one, so fillPath refills path[1] with root
     * child 1.
     */
    public final void resetPath(int diff) {
        int trailingZeroBits = 0;
        while (IntMath.indexSegment(this.index, trailingZeroBits) == diff) {
            trailingZeroBits += 5;
        }
        if (trailingZeroBits > 0) {
            fillPath(this.index, this.levels - (trailingZeroBits / 5));
        }
    }

    public final void fillPath(int index, int levelFrom) {
        int shift = (this.levels - levelFrom) * 5;
        while (levelFrom < this.levels) {
            Object[] objArr = this.path;
            Object obj = objArr[levelFrom - 1];
            objArr[levelFrom] = ((Object[]) obj)[IntMath.indexSegment(index, shift)];
            shift -= 5;
            levelFrom++;
        }
    }

    public final Object currentElement() {
        Object obj = this.path[this.levels - 1];
        return ((Object[]) obj)[this.index & 31];
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            NullChecks.throwNoSuchElement();
            return null;
        }
        Object currentElement = currentElement();
        int i = this.index + 1;
        this.index = i;
        // At size there is no element to reach, so the path stays on the last element's leaf.
        if (i == this.size) {
            this.endReached = true;
            return currentElement;
        }
        resetPath(0);
        return currentElement;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            NullChecks.throwNoSuchElement();
            return null;
        }
        this.index--;
        if (this.endReached) {
            this.endReached = false;
            return currentElement();
        }
        resetPath(31);
        return currentElement();
    }
}
