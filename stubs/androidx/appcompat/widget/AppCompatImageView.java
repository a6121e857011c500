// Replacement for androidx.appcompat.widget.AppCompatImageView: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The framework ImageView, under the name the layouts and bindings use. */
public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
