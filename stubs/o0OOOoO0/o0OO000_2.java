// Replacement for the obfuscated androidx.viewbinding.ViewBindings (findChildViewById) that
// four bindings call as o0OO000_2.o0O0ooo0; it hands the lookup to the project's views.ViewFinder.
package o0OOOoO0;

import android.view.View;

import views.ViewFinder;

public class o0OO000_2 {

    public static <T extends View> T o0O0ooo0(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
