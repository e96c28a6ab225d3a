/*
 * Base iterator whose remove always throws UnsupportedOperationException; because remove is final,
 * subclasses cannot make it remove.
 */
package immutable;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
