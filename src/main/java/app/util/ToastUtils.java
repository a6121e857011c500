package app.util;

import android.content.Context;
import android.widget.Toast;

import app.request.BaseRequestTask;

public class ToastUtils {

    public static void showShortToast(Context context, String text) {
        // a failed request leaves the reply's message null, and Toast throws on a null text
        if (text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Shows the text unless the task has already shown the server's own message. */
    public static void showToastIfEnabled(BaseRequestTask task, Context context, String text) {
        if (task == null || !task.isMessageShown()) {
            showShortToast(context, text);
        }
    }
}
