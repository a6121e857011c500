// Replacement for androidx.appcompat.widget.LinearLayoutCompat: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The framework LinearLayout, under the name the layouts and bindings use. */
public class LinearLayoutCompat extends LinearLayout {

    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
