/*
 * Matches single characters and finds the first match in a sequence. Subclasses supply
 * matches(char), which indexIn uses to scan forward from a start index, and apply gives the boxed
 * Predicate view. IsCharMatcher matches one fixed character, while NoneCharMatcher matches nothing
 * and answers indexIn without scanning.
 */
package app.util;

import com.google.common.base.Preconditions;

public abstract class CharMatcher implements Predicate<Character> {

    public abstract static class BaseCharMatcher extends CharMatcher {
        @Override
        @Deprecated
        public final boolean apply(Character obj) {
            // Unboxes and delegates, so a null Character throws NullPointerException.
            return matches(((Character) obj).charValue());
        }
    }

    public static final class IsCharMatcher extends BaseCharMatcher {
        public final char match;

        public IsCharMatcher(char c) {
            this.match = c;
        }

        @Override
        public final boolean matches(char c) {
            return c == this.match;
        }

        @Override
        public final String toString() {
            char c = this.match;
            StringBuilder builder = new StringBuilder("CharMatcher.is('");
            char[] cArr = new char[6];
            cArr[0] = '\\';
            cArr[1] = 'u';
            cArr[2] = 0;
            cArr[3] = 0;
            cArr[4] = 0;
            cArr[5] = 0;
            // Fills the four hex digits from the right, one low nibble per pass, so 'A' (0x41)
            // prints with digits 0041 after the backslash-u prefix.
            for (int i = 0; i < 4; i++) {
                cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
                c >>= 4;
            }
            return builder.append(String.copyValueOf(cArr)).append("')").toString();
        }
    }

    public static final class NoneCharMatcher extends NamedCharMatcher {
        public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

        @Override
        public final int indexIn(CharSequence charSequence, int start) {
            // Still validates start, so a start below 0 or past the length throws even though
            // nothing can match.
            Preconditions.checkPositionIndex(start, charSequence.length());
            return -1;
        }

        @Override
        public final boolean matches(char c) {
            return false;
        }
    }

    public abstract static class NamedCharMatcher extends BaseCharMatcher {
        public final String description = "CharMatcher.none()";

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract boolean matches(char c);

    public int indexIn(CharSequence charSequence, int start) {
        int length = charSequence.length();
        // start may equal the length, which gives -1. Outside 0..length, IndexOutOfBoundsException
        // is thrown.
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(charSequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
