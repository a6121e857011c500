// Replacement for androidx.appcompat.widget.AppCompatEditText: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The framework EditText, under the name the layouts and bindings use. */
public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
