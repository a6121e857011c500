// Stand-in for the journeyapps barcode CaptureManager (a camera device, not rebuilt): there is no
// camera, so scanning never starts and no result is ever returned to the activity.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureManager {

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    public void decode() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
