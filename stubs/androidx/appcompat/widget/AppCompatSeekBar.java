// Replacement for androidx.appcompat.widget.AppCompatSeekBar: small working version, called members only.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The framework SeekBar, under the name the layouts and bindings use. */
public class AppCompatSeekBar extends SeekBar {

    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
