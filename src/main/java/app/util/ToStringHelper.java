/*
 * Formats a class name and a chain of values as "Name{v1, v2}". Values sit in a linked list of
 * ValueHolder nodes starting after the head node, and tail marks the last node.
 */
package app.util;

import java.util.Arrays;

public final class ToStringHelper {
    public final String className;
    /**
     * Sentinel node whose value is never printed; listing starts at head.next.
     */
    public final ValueHolder head = new ValueHolder();
    public ValueHolder tail;

    public static class ValueHolder {
        public ValueHolder next;
        public Object value;
    }

    public ToStringHelper(String str) {
        ValueHolder valueHolder = this.head;
        this.tail = valueHolder;
        this.className = str;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append(this.className);
        builder.append('{');
        ValueHolder valueHolder = this.head.next;
        String separator = "";
        while (valueHolder != null) {
            Object obj = valueHolder.value;
            builder.append(separator);
            if (obj == null || !obj.getClass().isArray()) {
                builder.append(obj);
            } else {
                // An array is wrapped so Arrays.deepToString renders nested and primitive arrays,
                // then the outer brackets are cut. For example, int[]{1, 2} gives "[[1, 2]]",
                // which is printed as "[1, 2]".
                String deepToString = Arrays.deepToString(new Object[]{obj});
                builder.append(deepToString, 1, deepToString.length() - 1);
            }
            valueHolder = valueHolder.next;
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}
