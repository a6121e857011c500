/*
 * Singleton controller for a bottom menu. bind attaches one click listener per icon, and each
 * listener finishes the host activity, opens an HTML page, or launches a screen with a
 * BottomActivityType value in an extra. All launches go through the application context kept in
 * appContext, so every launch intent carries FLAG_ACTIVITY_NEW_TASK. bind must run before any
 * click, because the listeners read appContext from the shared instance, and a later bind
 * overwrites it. openUrl is a separate helper that starts an intent for a URL and reports whether
 * it was handled.
 */
package app.bonus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.HAddShActivity;
import com.nordatec.game.center.activity.HChRecordActivity;
import com.nordatec.game.center.activity.LoginActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.bus.ActivityUtils;

import java.lang.ref.SoftReference;

import app.strings.StringDecoder;

import app.binding.CmmBoxBinding;

import app.util.Logger;

public class BottomMenuController {

    public static final String TAG = "";
    public Context appContext;
    public CmmBoxBinding binding;

    public static BottomMenuController getInstance() {
        return Holder.get();
    }

    public static class Holder {
        public static BottomMenuController INSTANCE = new BottomMenuController();

        public static BottomMenuController get() {

            return INSTANCE;
        }

    }


    public void bind(final Activity activity, CmmBoxBinding binding) {

        // Kept in a field so the listeners can start activities after bind returns; starting an
        // activity from a non-activity context needs the new-task flag added below.
        appContext = activity.getApplicationContext();
        this.binding = binding;

        binding.pgCmmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SoftReference<>(activity).get().finish();
            }
        });

        binding.pgCmmRuleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launch failures are caught and logged with TAG, so a click on this icon cannot
                // throw out of onClick.
                try {
                    Intent intent = new Intent();
                    // Each launch below uses the same decoded key with a different
                    // BottomActivityType value, so the value alone tells the requests apart.
                    intent.putExtra(StringDecoder.decode(""),
                            ActivityUtils.BottomActivityType.A_GENERA_RULE.value);
                    intent.setClass(appContext, CmmActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch (Throwable localException) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + localException.toString());
                }
            }
        });

        binding.pgCmmRateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            ActivityUtils.BottomActivityType.A_GENERA_RATE.value);
                    intent.setClass(appContext, TopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch (Throwable localException) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + localException.toString());
                }
            }
        });

        binding.pgCmmShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            ActivityUtils.BottomActivityType.A_GENERA_SHARE.value);
                    intent.setClass(appContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                }
            }
        });

        binding.pgCmmPolicyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same decoded string is passed as both arguments of openHtmlPage.
                String policy = StringDecoder.decode("");
                ActivityUtils.openHtmlPage(appContext, policy, policy);
            }
        });

        binding.pgCmmIdeaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            ActivityUtils.BottomActivityType.A_GENERA_IDEA.value);
                    intent.setClass(appContext, HAddShActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                }
            }
        });

        binding.pgCmmIssueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""),
                            ActivityUtils.BottomActivityType.A_GENERA_ISSUA.value);
                    intent.setClass(appContext, HChRecordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                }
            }
        });

        binding.pgCmmAboutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other launches this one has no try/catch, so a failure to start the
                // activity propagates out of onClick.
                Intent intent = new Intent();
                intent.setClass(appContext, BottomActivity.class);
                intent.putExtra(StringDecoder.decode(""),
                        ActivityUtils.BottomActivityType.A_GENERA_ABOUT.value);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        });

    }


    /**
     * Returns true only when startActivity returns normally; a null url, a null parse result, a
     * missing handler or any other exception yields false, with the url logged in the last two
     * cases.
     */
    public boolean openUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // The intent action comes from a decoded string and the data is the parsed URI.
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException notFound) {
                Logger.logInfo(StringDecoder.decode("") + url);
            } catch (Exception e) {

                // Any other failure logs its message first, then the same info line with the url.
                Logger.logErrorMessage(e.getMessage());
                Logger.logInfo(StringDecoder.decode("") + url);
            }
        }
        return false;
    }

}
