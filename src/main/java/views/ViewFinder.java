package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup every view binding uses: finds the view with the given id under the
 * root's direct children (each child first, then its descendants); the root itself is not matched.
 * {@link ViewBindings}, {@link ChildViewFinder}, {@code app.views.ViewLookup} and
 * {@code o0OOOoO0.o0OO000_2} are the same lookup under the names their bindings use.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
