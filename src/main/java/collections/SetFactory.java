/*
 * Builds immutable sets from a prefix of a varargs array.
 */
package collections;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Set;

public final class SetFactory {
    /** The largest hash table an immutable set uses. */
    public static final int maxTableSize = 1 << 30;

    private SetFactory() {
    }

    /** An immutable set of the first {@code size} elements. */
    public static Set<Object> create(int size, Object... elements) {
        // If size exceeds the array, copyOf pads with nulls, which ImmutableSet rejects;
        // duplicates collapse, keeping first-seen order.
        return ImmutableSet.copyOf(Arrays.copyOf(elements, size));
    }
}
