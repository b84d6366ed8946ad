/*
 * Wraps a Guava ImmutableMap behind ForwardingMap, so every Map call goes to that delegate and
 * writes throw as they do on ImmutableMap. create reads the pairs from one flat array.
 */
package collections;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * An immutable map built from alternating keys and values.
 */
public final class EntryMap extends ForwardingMap<Object, Object> {
    private final Map<Object, Object> entries;

    private EntryMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return entries;
    }

    /** The first {@code size} key/value pairs of {@code keysAndValues}; a repeated key throws. */
    public static EntryMap create(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> map = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            // Pair i sits at indexes 2i (key) and 2i+1 (value). With size 2, entries come from
            // indexes 0–1 and 2–3, and anything after them is ignored.
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new EntryMap(map.buildOrThrow());
    }
}
