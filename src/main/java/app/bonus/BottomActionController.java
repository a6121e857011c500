/*
 * Sets up a small confirmation page whose text and confirm action depend on an integer type
 * matched against four bottom-action kinds: rate, share, idea and issue. setupActions stores the
 * application context and binding, wires the back button to finish the activity, fills in the
 * content text for the type, and then makes the confirm button launch a matching external intent.
 * Each confirm branch catches any Throwable thrown while starting its intent, logs it, and
 * finishes the activity whether or not the launch succeeded. A type that matches none of the four
 * leaves the text unset and makes confirm do nothing.
 */
package app.bonus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nordatec.game.center.bus.ActivityUtils;

import java.lang.ref.SoftReference;

import app.strings.StringDecoder;

import app.binding.JumpActBinding;

import app.util.Logger;

public class BottomActionController {

    /* -------------------- constants -------------------- */

    public static final String EMPTY = "";

    /* -------------------- singleton -------------------- */

    public static class Holder {
        /**
         * Created when Holder is first touched; both getInstance methods return it, so the context
         * and binding from the latest setupActions call are shared.
         */
        public static BottomActionController INSTANCE = new BottomActionController();
        public static BottomActionController getInstance() {
            return INSTANCE;
        }
    }

    public static BottomActionController getInstance() {
        return BottomActionController.Holder.getInstance();
    }

    /* -------------------- state & dependencies -------------------- */

    // data fields
    public Context context;
    public JumpActBinding binding;

    /* -------------------- entry methods -------------------- */

    public void setupActions(Activity activity, JumpActBinding binding, int type) {
        // Stored on the shared instance and used by the confirm listener for the package name and
        // for starting intents; the activity parameter is used only to finish the page.
        context = activity.getApplicationContext();
        this.binding = binding;
        // bind view event
        binding.jumpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftReference<Activity> reference = new SoftReference<>(activity);
                reference.get().finish();
            }
        });
        // An unrecognized type leaves the content text unchanged.
        if (type ==  ActivityUtils.BottomActivityType.A_GENERA_RATE.value) {
            binding.jumpContent.setText(StringDecoder.decode(""));
        } else if (type == ActivityUtils.BottomActivityType.A_GENERA_SHARE.value) {
            binding.jumpContent.setText(StringDecoder.decode(""));
        } else if (type == ActivityUtils.BottomActivityType.A_GENERA_IDEA.value) {
            binding.jumpContent.setText(StringDecoder.decode(""));
        } else if (type == ActivityUtils.BottomActivityType.A_GENERA_ISSUA.value) {
            binding.jumpContent.setText(StringDecoder.decode(""));
        }
        // Decoded once here and captured by both feedback branches as the address part of their
        // data URI.
        final String email = StringDecoder.decode("");
        binding.jumpConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == ActivityUtils.BottomActivityType.A_GENERA_RATE.value) {
                    try {
                        // The market URI is a decoded prefix followed by this app's package name;
                        // FLAG_ACTIVITY_NEW_TASK is required because an application context, not
                        // an activity, starts the intent.
                        Uri marketUri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
                        Intent marketIntent = new Intent(StringDecoder.decode(""), marketUri);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(marketIntent);
                    } catch (Throwable throwable) {
                        // If starting the market intent throws, the error is logged and the
                        // package name is appended to another decoded prefix and opened through
                        // IntentLauncher.openUrl.
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + throwable.toString());
                        app.util.IntentLauncher.openUrl(context, StringDecoder.decode("") + context.getPackageName());
                    }
                    // Reached after both the success and the fallback path, so the page always
                    // closes after a rate confirm.
                    SoftReference<Activity> reference = new SoftReference<>(activity);
                    reference.get().finish();
                } else if (type == ActivityUtils.BottomActivityType.A_GENERA_SHARE.value) {
                    try {
                        String packageName = context.getPackageName();
                        // The shared text is a decoded prefix plus a URL built from the package
                        // name; the chooser lets the user pick the target app.
                        String url = StringDecoder.decode("") + packageName;
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setType(StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode("") + url);
                        Intent chooseIntent = Intent.createChooser(intent, StringDecoder.decode(""));
                        chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chooseIntent);
                    } catch (Throwable throwable) {
                        // A failed share is only logged; no fallback is tried before the page
                        // closes.
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + throwable.toString());
                    }
                    SoftReference<Activity> reference = new SoftReference<>(activity);
                    reference.get().finish();
                } else if (type == ActivityUtils.BottomActivityType.A_GENERA_IDEA.value) {
                    try {
                        // Builds an intent from a decoded action, with the address as its data
                        // URI, two decoded extras and FLAG_ACTIVITY_NEW_TASK for the application
                        // context.
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("") + email));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable throwable) {
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + throwable.toString());
                    }
                    SoftReference<Activity> reference = new SoftReference<>(activity);
                    reference.get().finish();
                } else if (type == ActivityUtils.BottomActivityType.A_GENERA_ISSUA.value) {
                    try {
                        // Same intent shape as the idea branch: decoded action, address URI, two
                        // decoded extras and FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("") + email));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable throwable) {
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + throwable.toString());
                    }
                    // Closes the page after the issue intent, whether it was started or its
                    // failure was logged.
                    SoftReference<Activity> reference = new SoftReference<>(activity);
                    reference.get().finish();
                }
            }
        });
    }
}
