// Replacement for androidx.appcompat.widget.AppCompatTextView: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The framework TextView, under the name the layouts and bindings use. */
public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
