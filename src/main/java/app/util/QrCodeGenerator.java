/*
 * Renders a message as a QR code bitmap using ZXing. The encoder builds a BitMatrix at a
 * density-scaled requested size with error-correction level H, and each set module becomes a black
 * pixel and every other one white. It needs AppCore's context for the size conversions, and any
 * failure is logged and yields null.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

import app.core.AppCore;

public class QrCodeGenerator {
  public static final String logTag = "";

  public static Bitmap createQrBitmap(String message) {
    MultiFormatWriter writer = new MultiFormatWriter();
    BitMatrix bitmapMatrix = null;
    Bitmap bitmap = null;
    try {
      Context context = AppCore.getInstance().getContext();
      Map<EncodeHintType, Object> hints = new HashMap<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.MARGIN, DeviceUtils.dpToPx(context, 0.5f));
      bitmapMatrix = writer.encode(message, BarcodeFormat.QR_CODE, DeviceUtils.scaleToDensity(context, 80),
          DeviceUtils.scaleToDensity(context, 80), hints);
      int width = bitmapMatrix.getWidth();
      int height = bitmapMatrix.getHeight();
      // Pixels are stored row by row at index y * width + x. For example, with width 200, the
      // pixel at (3, 2) lands at 403.
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        int offset = y * width;
        for (int x = 0; x < width; x++) pixels[offset + x] = bitmapMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
      // RGB_565 has no alpha channel, which is enough for pure black and white.
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    } catch (Exception exp) {
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + exp.toString());
    }
    // The result is null if encoding or bitmap creation threw.
    return bitmap;
  }
}
