/*
 * Provides a half-open range of ints that is walked with an IntCursor, counting up by one from
 * start to just below end.
 */
package app.ranges;

import java.util.NoSuchElementException;

import app.collections.IntCursor;

public final class RangeUtils {

    /** The ints from start up to end, end excluded. */
    public static IntRange until(int start, int end) {
        return new IntRange(start, end);
    }

    public static final class IntRange implements Iterable<Integer> {
        public final int start;
        public final int end;

        public IntRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public IntCursor iterator() {
            return new IntCursor() {
                private int next = start;

                @Override
                public boolean hasNext() {
                    // When start is greater than or equal to end, the range is empty: until(5, 5)
                    // and until(5, 3) both yield nothing.
                    return next < end;
                }

                @Override
                public int nextInt() {
                    if (next >= end) {
                        throw new NoSuchElementException();
                    }
                    // Returns the current value and then advances, so until(2, 4) yields 2 and
                    // then 3. Each iterator() call starts again from start.
                    return next++;
                }
            };
        }
    }
}
