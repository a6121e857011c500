/*
 * Fills in dialog layouts shown by host activities and starts or stops one background service, all
 * through a single shared instance. Every button that closes a dialog does so by finishing the
 * host activity. The simple and two-line dialogs post IntBox(500) through AppActivityManager
 * before finishing when their title equals LangResolver.ACTION_TITLE. The message dialog takes its
 * title, text and up to two buttons from a MsgRespBean and sends a button's link to
 * UrlActionHandler.handleUrl. startService builds and keeps serviceIntent, and stopService stops
 * that same Intent, so stopService does nothing until startService has run once.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.resp.MsgRespBean;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.List;

import app.analytics.HtmlUpdateManager;
import app.analytics.AppPrefs;

import app.binding.CommonTipsBinding;
import app.binding.CustomButtonDialogBinding;
import app.binding.MsgDialogBinding;
import app.binding.SimpleDialogBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.util.ImageLoader;
import app.util.Logger;

import app.bonus.AppSettings;

import app.model.TextPair;
import app.model.IntBox;

import app.strings.StringDecoder;

import app.manager.AppActivityManager;

public class BusDialogMng {

    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = "com.nordatec.game.center.bus.o0O";
    /**
     * Null until the first startService call, then reused by each later start and stop, so both
     * calls act on the same Intent object.
     */
    public Intent serviceIntent;

    /**
     * The JVM creates s_Instance when it first initializes this nested class, which happens on
     * first access such as getInstance, and it runs that initialization only once.
     */
    public static class InstanceHolder {
        public static BusDialogMng s_Instance = new BusDialogMng();
        public static BusDialogMng getInstance() {
            return s_Instance;
        }
    }

    /**
     * Forwards to the holder, so the instance is created on the first call here rather than when
     * BusDialogMng itself loads.
     */
    public static BusDialogMng getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Sets title and button text, then wires close and confirm so both finish the host activity.
     * Any Throwable while binding is logged and not rethrown, so the views may be left partly set
     * up.
     */
    public void bindSimpleDialog(final Activity activity, SimpleDialogBinding binding, String title, String btnText){
        final Context applicationContext = activity.getApplicationContext();
        try {
            binding.titleView.setText(title);
            binding.buttonView.setText(btnText);
            binding.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing the activity is what dismisses the dialog. The listener holds the
                    // activity directly through the captured parameter.
                    new SoftReference<Activity>(activity).get().finish();
                }
            });
            binding.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The test uses the title passed to this method. For example, a title equal to
                    // ACTION_TITLE posts IntBox(500) and then finishes, while any other title only
                    // finishes. The post comes before finish so it is sent while the activity is
                    // still open.
                    if (LangResolver.ACTION_TITLE.equals(title)) {
                        IntBox index = new IntBox(500);
                        AppActivityManager.getInstance().post(index);
                    }
                    new SoftReference<Activity>(activity).get().finish();
                }
            });
        }catch (Throwable e){
            Logger.logError(TAG,StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Both the close button and the main button only finish the activity. btnText goes into the
     * content view, not onto a button. With no try/catch here, a failure during binding reaches
     * the caller.
     */
    public void bindCloseDialog(final CmmActivity activity, final CommonTipsBinding binding, String btnText){
        final Context applicationContext = activity.getApplicationContext();
        binding.commonMsgCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoftReference<Activity>(activity).get().finish();
            }
        });
        binding.commonMsgContent.setText(btnText);
        binding.commonMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoftReference<Activity>(activity).get().finish();
            }
        });
    }

    /**
     * The CustomButtonDialogBinding layout is bound by MessageDialogPresenter, not by this class.
     */
    public void showMsgDialog(Activity activity,CustomButtonDialogBinding binding,String btnLeft,String btnRight,final MsgRespBean msgBean ){
        MessageDialogPresenter.getInstance().bindMessage(activity,binding,btnLeft,btnRight,msgBean);
    }

    /**
     * Close is wired first, so it still works if a later step throws and the outer catch stops the
     * binding.
     */
    public void bindMsgDialog(final Activity activity, final MsgDialogBinding binding, String btnLeft, String btnRight, final MsgRespBean msgBean) {
        final Context applicationContext = activity.getApplicationContext();
        try {
            binding.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SoftReference<Activity>(activity).get().finish();
                }
            });

            // When the title format matches the decoded marker, the dialog shows an image title:
            // the message view is hidden, the title content is loaded as a name or URL with the
            // loading drawable as placeholder and as fallback on failure, and the title text is
            // set from a decoded string. Otherwise the title content and the message are shown as
            // text.
            if (msgBean != null && msgBean.getTitleBean() != null) {
                if (StringDecoder.decode("").equals(msgBean.getTitleBean().getFormat())) {
                    binding.titleImage.setVisibility(View.VISIBLE);
                    binding.messageView.setVisibility(View.GONE);
                    ImageLoader.loadByNameOrUrl(msgBean.getTitleBean().getContent(), binding.titleImage, R.drawable.activity_loading, new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable drawable) {
                            binding.titleImage.setImageDrawable(drawable);
                        }
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            binding.titleImage.setImageResource(R.drawable.activity_loading);
                        }
                    });
                    binding.titleView.setText(StringDecoder.decode(""));
                }else {
                    binding.titleImage.setVisibility(View.GONE);
                    binding.messageView.setVisibility(View.VISIBLE);
                    binding.messageView.setText(msgBean.getMessage());
                    binding.titleView.setText(msgBean.getTitleBean().getContent());
                }
            }
            // These overrides run after the bean values, so a non-empty btnLeft replaces the title
            // text and a non-empty btnRight replaces the message text.
            if (!TextUtils.isEmpty(btnLeft)) {
                binding.titleView.setText(btnLeft);
            }
            if (!TextUtils.isEmpty(btnRight)) {
                binding.messageView.setText(btnRight);
            }

            // From here on msgBean is read without a null check, so it must be non-null. If it
            // throws, the outer catch logs the error, and only the close handler has been set.
            List<MsgRespBean.ButtonActionBean> btnList = msgBean.getBtnList();
            if (btnList != null) {
                int size = btnList.size();
                // One entry hides the right button. Any other size, zero included, shows both
                // buttons. With zero entries the loop body never runs, so neither button gets a
                // listener in this call.
                if (size == 1) {
                    binding.rightButton.setVisibility(View.GONE);
                }else {
                    binding.rightButton.setVisibility(View.VISIBLE);
                    binding.leftButton.setVisibility(View.VISIBLE);
                }
                // Only indices 0 and 1 are bound, to the left and right buttons. With three
                // entries, the third is never read.
                for (int i = 0; i < size; i++) {
                    final MsgRespBean.ButtonActionBean buttonBean = btnList.get(i);
                    if (i == 0) {
                        // A button whose format matches the marker gets its content loaded as the
                        // background image, with cmm_confirm_btn as placeholder and failure
                        // fallback. Otherwise it gets the plain background and shows its content
                        // as text.
                        if (buttonBean != null && StringDecoder.decode("").equals(buttonBean.getTitleBean().getFormat())) {
                            ImageLoader.loadIntoTextView(buttonBean.getTitleBean().getContent(), binding.leftButton,  R.drawable.cmm_confirm_btn, new ImageLoader.LoadCallback() {
                                @Override
                                public void onResourceReady(Drawable drawable) {
                                    binding.leftButton.setBackgroundDrawable(drawable);
                                }
                                @Override
                                public void onLoadFailed(Drawable placeholder) {
                                    binding.leftButton.setBackgroundResource(R.drawable.cmm_confirm_btn);
                                }
                            });
                        } else {

                            binding.leftButton.setBackgroundResource(R.drawable.cmm_btn_bg_nomargin);
                            binding.leftButton.setText(buttonBean.getTitleBean().getContent());

                        }

                        // When the button's action equals the decoded marker, its link goes to
                        // handleUrl with no callback before the activity is finished, so handleUrl
                        // still gets a live activity to launch from.
                        binding.leftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (buttonBean.getAction() != null && StringDecoder.decode("").equals(buttonBean.getAction())) {

                                        UrlActionHandler.handleUrl(activity,buttonBean.getLink(), null);
                                }

                                new SoftReference<Activity>(activity).get().finish();
                            }
                        });
                    }
                    // Same steps as for the first button, applied to the right button.
                    if (i == 1) {
                        if (buttonBean != null && StringDecoder.decode("").equals(buttonBean.getTitleBean().getFormat())) {
                            ImageLoader.loadIntoTextView(buttonBean.getTitleBean().getContent(), binding.rightButton,R.drawable.cmm_confirm_btn, new ImageLoader.LoadCallback() {
                                @Override
                                public void onResourceReady(Drawable drawable) {
                                    binding.rightButton.setBackgroundDrawable(drawable);
                                }
                                @Override
                                public void onLoadFailed(Drawable placeholder) {
                                    binding.rightButton.setBackgroundResource(R.drawable.cmm_confirm_btn);
                                }
                            });
                        } else {

                            binding.rightButton.setBackgroundResource(R.drawable.cmm_btn_bg_nomargin);
                            binding.rightButton.setText(buttonBean.getTitleBean().getContent());

                        }

                        binding.rightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (buttonBean.getAction() != null && StringDecoder.decode("").equals(buttonBean.getAction())) {
                                        UrlActionHandler.handleUrl(activity,buttonBean.getLink(), null);
                                }
                                new SoftReference<Activity>(activity).get().finish();
                            }
                        });
                    }
                }
            } else {
                // With no button list, both buttons only close the dialog.
                binding.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SoftReference<Activity>(activity).get().finish();
                    }
                });

                binding.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SoftReference<Activity>(activity).get().finish();
                    }
                });
            }
        } catch (Throwable e) {
            Logger.logError(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Same wiring and behavior as bindSimpleDialog on the same binding type, including the
     * IntBox(500) post for ACTION_TITLE.
     */
    public void bindTwoLineDialog(final Activity activity, SimpleDialogBinding binding, String title, String btnText) {
        final Context applicationContext = activity.getApplicationContext();
        try {
            binding.titleView.setText(title);
            binding.buttonView.setText(btnText);
            binding.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SoftReference<Activity>(activity).get().finish();
                }
            });
            binding.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LangResolver.ACTION_TITLE.equals(title)) {
                        IntBox index = new IntBox(500);
                        AppActivityManager.getInstance().post(index);
                    }
                    new SoftReference<Activity>(activity).get().finish();
                }
            });
        } catch (Throwable e) {
            Logger.logError(TAG, StringDecoder.decode("") + e.toString());
        }
    }


    /**
     * Starts from the AppPrefs.isSoundOn value. While LoginHelper reports pending, that value is
     * replaced by AppSettings.isFeatureDisabled. For example, sound on, pending, and
     * isFeatureDisabled false gives false, so the service is stopped.
     */
    public void restartService(Context context) {
        boolean bEnable = AppPrefs.isSoundOn(context);
        if (LoginHelper.getInstance().isPending()) {
            bEnable = AppSettings.isFeatureDisabled(context);
        }
        if (bEnable) {
            startService(context);
        } else {
            stopService(context);
        }
    }

    /**
     * Does nothing when no start has created serviceIntent yet. Failures are logged at info level
     * and swallowed.
     */
    public void stopService(Context context) {
        try {
            if (serviceIntent != null) {
                context.stopService(serviceIntent);
            }
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Returns true whenever login data has a secondary pair. bFind is set before the page opens,
     * so the result stays true even if opening throws afterward.
     */
    public boolean openCurrentPage() {
        boolean bFind = false;
        try {
            Context ctx = AppCore.getInstance().getContext();
            TextPair tp = AppCore.getInstance().getLoginData().getSecondaryAd();
            if (tp != null) {
                bFind = true;
                // The first value is treated as an app id and the second as the page URL.
                String appid = tp.getFirst();
                String url = tp.getSecond();
                // When needsUpdate reports true, the path from buildLocalPath is opened and the
                // remote URL is still passed as the second argument. Otherwise the remote URL is
                // passed as both.
                if (HtmlUpdateManager.getInstance().needsUpdate(appid, url)) {
                    String localUrl = HtmlUpdateManager.getInstance().buildLocalPath(appid, url);
                    ActivityUtils.openHtmlPage(ctx, localUrl, url);
                }else {
                    ActivityUtils.openHtmlPage(ctx, url, url);
                }
            }
        } catch (Throwable e) {
            Logger.logError(TAG, StringDecoder.decode("") + e.toString());
        }
        return bFind;
    }


    /**
     * The Intent is built once with a decoded action and limited to this app's package through
     * setPackage. Android 5.0 and later reject fully implicit service Intents. Later calls start
     * the cached Intent again.
     */
    public void startService(Context context) {
        try {
            if (serviceIntent == null) {
                serviceIntent = new Intent(StringDecoder.decode("") );
                serviceIntent.setPackage(context.getPackageName());
            }
            context.startService(serviceIntent);
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }
    }

}
