/*
 * A read-only map keeps keys and values alternating in one array, each key at an even index with
 * its value right after it. A separate open-addressing hash table of indexes serves lookups. The
 * table's element type grows with the map through byte, short and int arrays, and each reserves
 * its all-ones value as the empty marker. get hashes the key with WindowHelper.smear and probes
 * linearly until it finds the key or an empty slot.
 */
package immutable;

import helpers.WindowHelper;

import java.util.Objects;

public final class HashedImmutableMap extends ImmutableMap {
    /**
     * Has no table and size 0, so get on it returns null for every key.
     */
    public static final HashedImmutableMap EMPTY = new HashedImmutableMap(null, new Object[0], 0);
    public final transient Object[] entries;
    public final transient int size;
    public final transient Object table;

    public HashedImmutableMap(Object table, Object[] entries, int size) {
        this.table = table;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object get(Object key) {
        if (key != null) {
            Object[] entries = this.entries;
            int size = this.size;
            Object value = null;
            // A one-entry map skips the table, compares the key against entries[0] and returns
            // entries[1]; requireNonNull throws if that value is null.
            if (size == 1) {
                if (entries[0].equals(key)) {
                    value = Objects.requireNonNull(entries[1]);
                }
                return value;
            }
            Object table = this.table;
            if (table == null) {
                return null;
            }
            // The table holds indexes into the alternating key/value array; an all-ones slot is empty.
            if (table instanceof byte[]) {
                byte[] byteTable = (byte[]) table;
                // The mask covers every slot only when the table length is a power of two: a
                // length of 8 gives mask 7. The loop ends only on a match or an empty slot, so the
                // table must keep at least one empty slot.
                int mask = byteTable.length - 1;
                int probe = WindowHelper.smear(key.hashCode());
                while (true) {
                    int slot = probe & mask;
                    // Masking with 255 reads the signed byte as 0 to 255, so a stored -1 becomes
                    // 255, the empty marker.
                    int keyIndex = byteTable[slot] & 255;
                    if (keyIndex == 255) {
                        return null;
                    }
                    if (key.equals(entries[keyIndex])) {
                        // keyIndex ^ 1 flips the low bit, moving from a key at an even index to
                        // its value, so a key at 4 has its value at 5.
                        return entries[keyIndex ^ 1];
                    }
                    // After a collision the next slot is tried, and the mask wraps it, so slot 7
                    // of 8 moves on to slot 0.
                    probe = slot + 1;
                }
            } else if (table instanceof short[]) {
                short[] shortTable = (short[]) table;
                int mask = shortTable.length - 1;
                int probe = WindowHelper.smear(key.hashCode());
                while (true) {
                    int slot = probe & mask;
                    int keyIndex = shortTable[slot] & 65535;
                    if (keyIndex == 65535) {
                        return null;
                    }
                    if (key.equals(entries[keyIndex])) {
                        return entries[keyIndex ^ 1];
                    }
                    probe = slot + 1;
                }
            } else {
                int[] intTable = (int[]) table;
                int mask = intTable.length - 1;
                int probe = WindowHelper.smear(key.hashCode());
                while (true) {
                    int slot = probe & mask;
                    int keyIndex = intTable[slot];
                    if (keyIndex == -1) {
                        return null;
                    }
                    if (key.equals(entries[keyIndex])) {
                        return entries[keyIndex ^ 1];
                    }
                    probe = slot + 1;
                }
            }
        } else {
            return null;
        }
    }
}
