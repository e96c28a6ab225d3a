/*
 * A read-only set of exactly one non-null element answers size, contains, hashing and copying
 * straight from that element.
 */
package immutable;

import sizing.StringSizing;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // Calling getClass on a null element throws NullPointerException, so null is never stored.
        element.getClass();
        this.element = element;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public UnmodifiableIterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public boolean contains(Object object) {
        // Delegating to the stored element's equals makes contains(null) return false instead of
        // throwing.
        return this.element.equals(object);
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyIntoArray(Object[] destination) {
        destination[0] = this.element;
        return 1;
    }

    @Override
    public String toString() {
        String text = this.element.toString();
        // An element that prints as "a" gives "[a]".
        StringBuilder sb = new StringBuilder(StringSizing.computeCapacity(text, 2));
        sb.append('[');
        sb.append(text);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Matches the Set rule that a set's hash is the sum of its elements' hashes, which for one
        // element is that element's own hash.
        return this.element.hashCode();
    }
}
