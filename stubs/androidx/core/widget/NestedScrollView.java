// Replacement for androidx.core.widget.NestedScrollView: small working version, called members only.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The framework ScrollView, under the name the layouts and bindings use. */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
