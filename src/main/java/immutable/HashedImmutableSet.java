/*
 * A read-only hash set keeps its elements twice: in order in elements for iteration and copying,
 * and in an open-addressing table for contains. The hash code is computed ahead and passed in.
 * Iteration goes through an ImmutableList view that is built on first use and cached in
 * cachedList.
 */
package immutable;

import helpers.WindowHelper;

public final class HashedImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = null;
    public static final HashedImmutableSet EMPTY;
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    static {
        Object[] empty = new Object[0];
        // The empty instance has a zero-length table, which contains treats as holding nothing.
        EMPTY = new HashedImmutableSet(empty, 0, empty, 0, 0);
    }

    public HashedImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public int copyIntoArray(Object[] destination) {
        // Copies the first size elements to the start of destination, which needs at least size
        // slots.
        System.arraycopy(this.elements, 0, destination, 0, this.size);
        return this.size;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean contains(Object object) {
        // A null argument or an empty table answers false without probing.
        if (object != null && this.table.length != 0) {
            int probe = WindowHelper.smear(object.hashCode());
            while (true) {
                // The mask is expected to be the table length minus one. With 16 slots and mask
                // 15, a smeared hash of 21 starts at slot 5 and moves on to 6, 7 and so on,
                // wrapping to 0, until it finds the element or a null slot.
                int slot = this.mask & probe;
                Object candidate = this.table[slot];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(object)) {
                    return true;
                }
                probe = slot + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public UnmodifiableIterator iterator() {
        ImmutableList list = this.cachedList;
        if (list == null) {
            list = asList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public ImmutableList asList() {
        return ImmutableList.asList(this.size, this.elements);
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }

    /**
     * Hands out the backing elements array itself; the valid range runs from 0 up to size.
     */
    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return this.size;
    }
}
