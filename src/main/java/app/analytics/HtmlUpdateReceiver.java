/*
 * Holds one BroadcastReceiver inside a singleton and registers it on the application context for
 * two actions whose names are decoded in the static block. onReceive compares the incoming action
 * with further decoded names and, for one of them, reads a string extra and compares it with two
 * decoded file names. register and unregister must be given contexts whose application context is
 * the same object, since that is the context the receiver is attached to. Exceptions in
 * registration, unregistration and handling are logged and never rethrown.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.strings.StringDecoder;

import app.util.Logger;

public class HtmlUpdateReceiver {

    public static final String TAG;
    public static final String ACTION_FILE_READY;

    public static final String ACTION_FILE_UPDATE;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        ACTION_FILE_READY = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        ACTION_FILE_UPDATE = StringDecoder.decode("");
        // The log tag is the fully qualified class name.
        TAG = HtmlUpdateReceiver.class.getName();
    }

    public static HtmlUpdateReceiver getInstance() {
        return ReceiverHolder.getInstance();
    }

    /**
     * Holder idiom: receiver is created when ReceiverHolder is first initialized, on the first
     * getInstance call.
     */
    public static class ReceiverHolder {

        public static HtmlUpdateReceiver receiver = new HtmlUpdateReceiver();

        public static HtmlUpdateReceiver getInstance() {
            return receiver;
        }
    }

    public void register(Context context) {
        try {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_FILE_READY);
            intentFilter.addAction(ACTION_FILE_UPDATE);
            // Registering on the application context ties the receiver to the process instead of
            // to one activity or service.
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        } catch (Throwable t) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
        }
    }

    public void unregister(Context context) {
        try {
            if (receiver != null) {
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // so calling this twice, or before register, only logs an error.
                context.getApplicationContext().unregisterReceiver(receiver);
            }
        } catch (Throwable t) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
        }
    }

    /**
     * The field initializer runs during construction, so receiver is built before register or
     * unregister can reach it; the extra key and the two file names are decoded once per receiver.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        public final String extraKey = StringDecoder.decode("");
        public final String name1 = StringDecoder.decode("");
        public final String name2;

        {
            StringDecoder.decode("");
            name2 = StringDecoder.decode("");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // An intent without an action gives null, and the equals calls below then throw
                // NullPointerException, which is caught and logged.
                String action = intent.getAction();

                if (action.equals(StringDecoder.decode(""))) {
                    // The file-name extra is read only under the first action.
                    final String fileName     = intent.getStringExtra(extraKey);

                    if (fileName != null && fileName.equals(name1)) {
                    }
                    if (fileName != null && fileName.equals(name2)) {

                    }
                }

                if (action.equals(StringDecoder.decode(""))) {

                }

                if (action.equals(StringDecoder.decode(""))) {

                }
                if (action.equals(StringDecoder.decode(""))) {

                }
                if (action.equals(StringDecoder.decode(""))) {

                }
                if (action.equals(StringDecoder.decode(""))) {

                }
            } catch (Throwable t) {
                Logger.logInfoWithSeparator(getTag(), "" + t.toString());
            }
        }
    };

    public static String getTag() {
        return TAG;
    }
}
