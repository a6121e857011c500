package app.collections;

import java.util.Iterator;

/** Iterator over ints that hands them out unboxed through nextInt(). */
public abstract class IntCursor implements Iterator<Integer> {

    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
