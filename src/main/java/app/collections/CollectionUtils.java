package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {

    /** A sorted copy of the list; the list itself stays as it is. */
    public static <T> List<T> sortedWith(List<T> list, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        return sorted;
    }
}
