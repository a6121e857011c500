package com.nordatec.game.center.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.strings.StringDecoder;

import app.analytics.AppState;

import app.util.Logger;

public class BaseActivity extends Activity {

    public static final String TAG = BaseActivity.class.getName();

    /**
     * Resets the requested screen orientation of the given activity to unspecified.
     *
     * @param activity the activity to change
     */
    public static void fixOrientation(Activity activity) {
        try {
            // The field is looked up by a decoded name and must hold an ActivityInfo. Any failure,
            // such as a missing field, a wrong type or denied access, lands in the catch and
            // leaves the orientation unchanged.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            // The ActivityInfo object held by the activity is changed in place, so the activity
            // sees the new value without any setter.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Hides the keyboard when a touch starts outside the focused EditText.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and ends outside it
        // does not hide the keyboard. The event always goes on to super, so views still receive
        // the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(getWindow());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // adaptWidth rescales the density so the screen width spans 720 units. This runs on every
        // call, including calls made by the framework.
        Resources customizedRes = AdaptScreenUtils.adaptWidth(res, 720);
        // Example: a system font scale of 1.3 fails this test, so the configuration is reset to
        // defaults (font scale 1.0) and text no longer grows with the system setting.
        if (customizedRes.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            customizedRes.updateConfiguration(newConfig, customizedRes.getDisplayMetrics());
        }
        return customizedRes;
    }

    /**
     * Determine whether to hide the keyboard
     *
     * @return If true, hide the keyboard, otherwise keep it
     */
    public final boolean shouldHideKeyboard(View v, MotionEvent event) {
        try {
            // A null focus or a focused view that is not an EditText falls through to false.
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                // The comparisons are strict. With left 100 and width 300, x must lie strictly
                // between 100 and 400, so a touch exactly on an edge counts as outside.
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    return false;
                } else {
                    // For a touch outside the field, the keyboard is hidden only while AppState
                    // reports that it is not ready.
                    return !AppState.getInstance().isReady();
                }
            }
        } catch (Throwable e) {
            // Any error is logged, and the method then returns false, so the keyboard stays.
            Logger.logErrorWithSeparator(TAG, "");
        }
        return false;
    }

    /**
     * Reads a flag from the activity's styled attributes through a reflected static ActivityInfo method.
     *
     * @return the flag, or false if the lookup fails
     */
    public final boolean checkStyledAttributeFlag() {
        boolean result = false;
        try {
            // A class and a static int[] field on it are resolved by decoded names, and the array
            // is the attribute set read from this activity's theme.
            Class styleableClass = Class.forName(StringDecoder.decode(""));
            Field field = styleableClass.getField(StringDecoder.decode(""));
            TypedArray typedArray = obtainStyledAttributes(((int[]) field.get(null)));
            // The invoke call below passes a null receiver, so the method must be a static
            // ActivityInfo method that takes a TypedArray and returns a boolean.
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            // Any lookup or invocation failure leaves result false, so onCreate then skips
            // fixOrientation.
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The returned Resources is discarded; the call is made only for its side effect of
        // resetting the font scale.
        if (newConfig.fontScale != 1)//非默认值
            getResources();

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // This runs only on API 26. The check and the fix come before super.onCreate so the
            // cleared orientation is already in place when the framework's onCreate runs. Errors
            // are logged and creation continues.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && checkStyledAttributeFlag()) {
                fixOrientation(this);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
        super.onCreate(savedInstanceState);
    }
}
