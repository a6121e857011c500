// Replacement for androidx.appcompat.widget.AppCompatSpinner: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The framework Spinner, under the name the layouts and bindings use. */
public class AppCompatSpinner extends Spinner {

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
