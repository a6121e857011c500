/*
 * Runs a camera barcode scanner through a journeyapps CaptureManager and also lets the user pick a
 * gallery image, which is decoded with ZXing. onCreate sets the layout, hands the scanner view to
 * the manager and starts decoding. The lifecycle, state-saving and other permission callbacks
 * forward to the manager so that scanning pauses and resumes with the activity. The photo button
 * either requests a permission under code 82300 or opens the picker under code 8050, and
 * onActivityResult turns the picked URI into a file path for decoding. Gallery outcomes are saved
 * through SettingMng.
 */
package com.nordatec.game.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.nordatec.game.center.bus.SettingMng;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.magic.winner.ayx.R;



import app.strings.StringDecoder;

import app.lang.LangResolver;

import app.util.Logger;
import app.util.ToastUtils;

public class CamScanActivity extends Activity {

    public static final String TAG = "com.nordatec.game.center.activity.CamScanActivity";

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeScannerView;
    public AppCompatImageView closeButton;
    public AppCompatImageView photoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initScanView sets the content view, so it must run before the findViewById calls below.
        barcodeScannerView = initScanView();
        captureManager = new CaptureManager(this, barcodeScannerView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts camera decoding; results from the camera path are handled inside CaptureManager
        // rather than in this class.
        captureManager.decode();
        closeButton = findViewById(R.id.usd_scan_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        photoButton = findViewById(R.id.usd_scan_photo);
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is missing, a request is made, and its answer arrives in
                // onRequestPermissionsResult under code 82300.
                int rpc = getApplicationContext().checkSelfPermission(StringDecoder.decode(""));
                if (rpc != PackageManager.PERMISSION_GRANTED) {
                    CamScanActivity.this.requestPermissions(
                            new String[]{StringDecoder.decode("")},
                            82300);
                }  else {
                    launchGallery(CamScanActivity.this);
                }
            }
        });
    }

    public DecoratedBarcodeView initScanView() {
        setContentView(R.layout.cam_scan_activity);
        return (DecoratedBarcodeView) findViewById(R.id.usd_scan_view);
    }

    /**
     * Static pass-through so that the anonymous click listener can reach openGallery.
     */
    public static void launchGallery(CamScanActivity camScanActivity) {
        camScanActivity.openGallery();
    }

    /**
     * Opens a picker on the external images collection; the result returns to onActivityResult
     * under request code 8050.
     */
    public final void openGallery() {
        Intent intent = new Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(StringDecoder.decode(""));
        startActivityForResult(intent, 8050);
    }

    public final void onImagePicked(String path) {
        decodeImage(path);
    }

    /**
     * Queries one column and returns its value from the first row, or null when there is no cursor
     * or no rows.
     */
    public final String getPathFromUri(Uri uri) {
        String[] proj = new String[] { StringDecoder.decode("") };
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
        return null;
    }

    /**
     * Copies every pixel into an int array of width×height entries (for example, 1080×1920 gives
     * 2,073,600 ints). The array is wrapped as a luminance source, binarized by HybridBinarizer,
     * and given to MultiFormatReader to try its formats. Any returned result is saved and then the
     * activity finishes. A reader failure saves a failure, recycles the bitmap and leaves the
     * scanner open. A bitmap that cannot be decoded from the path is only logged.
     */
    public final void decodeImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        if (bitmap != null) {
            int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            MultiFormatReader multiFormatReader = new MultiFormatReader();
            try {
                Result result = multiFormatReader.decode(binaryBitmap);
                String decodedText = result.getText();
                Logger.logErrorMessage(StringDecoder.decode("") + decodedText);
                if (decodedText == null)   {
                    SettingMng.getInstance().saveScanResult(false, null);
                }   else {
                    SettingMng.getInstance().saveScanResult(true, decodedText);
                }
                finish();
            } catch (Throwable e) {
                Logger.logErrorMessage(StringDecoder.decode("") + e.toString());
                SettingMng.getInstance().saveScanResult(false, null);
                bitmap.recycle();
            }
        } else {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode(""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with the gallery code is handled; a cancelled pick leaves the
        // scanner running. The pending-photo flag is cleared before decoding.
        if (requestCode == 8050 && resultCode == RESULT_OK) {
            SettingMng.getInstance().setPhotoPending(false);
            String imagePath = getPathFromUri(data.getData());
            onImagePicked(imagePath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * Only code 82300 is answered here: a grant opens the gallery and a denial shows a localized
     * toast. All other codes are forwarded to CaptureManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 82300) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                ToastUtils.showShortToast(this, LangResolver.langText75);
            }
        } else {
            captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The scanner view gets the key first; the activity's default handling runs only if the view
     * does not consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
