// Replacement for androidx.viewbinding.ViewBindings (an AAR that no registry here serves): small working version,
// called members only.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup every view binding uses: finds the view with the given id under the
 * root's direct children (each child first, then its descendants); the root itself is not matched.
 */
public class ViewBindings {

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
}
