// Replacement for androidx.core.widget.ContentLoadingProgressBar: small working version, called members only.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The framework ProgressBar, under the name the layouts and bindings use. */
public class ContentLoadingProgressBar extends ProgressBar {

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
