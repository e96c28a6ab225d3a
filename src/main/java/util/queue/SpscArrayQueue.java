/*
 * One producer thread calls offer and one consumer thread calls poll on a ring of atomic slots
 * where null marks a free slot. Both indexes only grow and are masked into the array. The producer
 * checks a slot lookAheadLimit positions ahead to skip most full checks, while the consumer finds
 * emptiness by reading a null slot.
 */
package util.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import mf.h_2;

/**
 * Single-producer single-consumer queue backed by an array whose length is a power of two.
 */
public final class SpscArrayQueue extends AtomicReferenceArray implements h_2 {

    /**
     * Read from a system property, defaulting to 4096.
     */
    public static final Integer lookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final int mask;
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadLimit;
    /**
     * Written and read only by the producer, so it needs no atomic access.
     */
    public long producerLookAhead;

    public SpscArrayQueue(int capacity) {
        // Capacity 5 gives 1 << (32 - 29) = 8, capacity 8 stays 8, and capacity 1 gives 1.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1))); // capacity rounded up to a power of two
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Capacity 100 gives 25; capacities below 4 give 0, so the look-ahead slot is the current
        // slot itself.
        this.lookAheadLimit = Math.min(capacity / 4, lookaheadStep);
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) ;
    }

    @Override
    public boolean isEmpty() {
        // Can be momentarily stale when seen from the other thread.
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(Object element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        AtomicLong pIndex = this.producerIndex;
        long currentIndex = pIndex.get();
        int localMask = mask;
        // Index 13 with mask 7 gives slot 5.
        int offset = (int) currentIndex & localMask;
        // Checks a slot further ahead so the full-queue check is not needed on every offer
        if (currentIndex >= this.producerLookAhead) {
            long la = currentIndex + lookAheadLimit;
            if (get((int) la & localMask) == null) {
                producerLookAhead = la;
            } else {
                // The look-ahead slot is occupied, so the queue is full only if the current slot
                // is still occupied.
                if (get(offset) != null) {
                    return false;
                }
            }
        }
        // The slot is written before the index advances, so isEmpty never reports an element whose
        // slot is still null.
        lazySet(offset, element);
        pIndex.lazySet(currentIndex + 1);
        return true;
    }

    @Override
    public Object poll() {
        AtomicLong cIndex = this.consumerIndex;
        long currConsumerIndex = cIndex.get();
        int index = (int) currConsumerIndex & mask;
        Object e = get(index);
        if (e == null) {
            return null;   // 'new' element not visible yet
        }
        cIndex.lazySet(currConsumerIndex + 1);
        // Nulling the slot is what frees it for the producer's full check.
        lazySet(index, null);
        return e;
    }
}
