package app.widget;

import android.util.SparseArray;

/**
 * Int-keyed array of views (header/footer views by view type), kept in key order.
 */
public class SparseViewArray<E> extends SparseArray<E> {
}
