// Stand-in for the journeyapps barcode scanner view (a camera device, not rebuilt): an empty
// frame with no camera preview; keys go to the framework's default handling.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
