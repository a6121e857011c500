/*
 * Reads bundled assets through the application's AssetManager, with simple static caches.
 * loadAssetImage decodes an asset into an ImageView. assetExists fills assetFiles from one
 * directory listing and then does substring matches against it. readAssetText reads a text asset
 * through readStreamText and caches the result. The static initializer calls
 * AppCore.getInstance(), so the core must be ready before this class is first used.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.strings.StringDecoder;

import app.core.AppCore;

public class AssetUtils {

    public static final String TAG = AssetUtils.class.getName();

    /**
     * Holds the first non-empty text returned by readAssetText, whichever file it came from.
     */
    public static String cachedText = "";

    private static final String UNKNOWN_ASSET = "";
    /**
     * Filled lazily by assetExists and never cleared.
     */
    public static Set<String> assetFiles;

    static {
        StringDecoder.decode("");
        String targetDir = AppCore.getInstance().getApplication().getExternalFilesDir(StringDecoder.decode("")) + StringDecoder.decode("");
        assetFiles = new HashSet<>();
    }

    public static void init() {
    }

    public static void loadAssetImage(String path, ImageView container) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = AppCore.getInstance().getContext().getResources().getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);
            // The stream is closed only on the error path, and a bitmap already shown is not
            // recycled on success.
            container.setImageBitmap(bitmap);
        } catch (Exception e) {
            try {
                if (is != null) {
                    is.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Throwable ignore) {
            }
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public static boolean assetExists(String lang, String path) {
        Context context = AppCore.getInstance().getContext();
        // The listing is done only while the set is empty, so the directory from the first call
        // that finds files serves all later calls, whatever path they pass.
        if (assetFiles.isEmpty()) {
            try {
                String[] files = context.getResources().getAssets().list(path == null ? UNKNOWN_ASSET : path);
                if (files != null) {
                    assetFiles.addAll(Arrays.asList(files));
                }
            } catch (Throwable e) {
                Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
            }
        }

        boolean isExist = false;
        try {
            if (assetFiles != null && assetFiles.size() > 0) {
                for (String fileName : assetFiles) {
                    // This is a substring test on the trimmed argument, so lang " en " matches
                    // "en.json" and any other name containing "en". A null lang throws, which is
                    // logged, and the method returns false.
                    if (fileName.contains(lang.trim())) {
                        isExist = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
        return isExist;
    }

    public static String readAssetText(String fileName) {
        // Once any file has produced non-empty text, every later call returns that text without
        // opening fileName. An empty result is cached as "", so the next call tries again.
        if (!TextUtils.isEmpty(cachedText)) {
            return cachedText;
        }

        String ret = "";
        InputStream is = null;
        try {
            is = AppCore.getInstance().getContext().getResources().getAssets().open(fileName);
            ret = readStreamText(is);
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable ignore) {
            }
        }

        cachedText = ret;
        return ret;
    }

    public static String readStreamText(InputStream inputStream) {
        StringBuffer sb = new StringBuffer();
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            isr = new InputStreamReader(inputStream);
            reader = new BufferedReader(isr);
            String line = null;
            // readLine drops line terminators and none are added back, so "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            isr.close();
            reader.close();
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
            try {
                if (isr != null) {
                    isr.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable ignore) {
            }
        }

        // On a read error this returns whatever was appended before the failure.
        return sb.toString();
    }
}
