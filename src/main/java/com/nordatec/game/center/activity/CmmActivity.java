/*
 * Builds one full-screen page or dialog inside a single activity, chosen by an integer type extra
 * in the launch intent. onCreate sets an empty RelativeLayout as the content view and then calls
 * handleIntent, which reads the type and calls the matching show method. Each show method inflates
 * a view binding, passes it with this activity to a singleton controller that fills it in and
 * wires its behaviour, and adds the binding's root to rootLayout at full width and height. Dialog
 * types also read title and message extras, and the three-button and custom-button dialogs read a
 * serialized MsgRespBean.
 */
package com.nordatec.game.center.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.SettingMng;
import com.nordatec.game.center.bus.AddCashController;
import com.nordatec.game.center.bus.MessageMng;
import com.nordatec.game.center.bus.BusDialogMng;
import com.nordatec.game.center.resp.MsgRespBean;

import app.strings.StringDecoder;

import app.analytics.AnalyticsLogger;

import app.binding.AddCashRecordBinding;
import app.binding.CommonTipsBinding;
import app.binding.CustomButtonDialogBinding;
import bindings.RecordDetailBinding;
import app.binding.MessageDetailBinding;
import app.binding.MsgDialogBinding;
import app.binding.PgcRuleBinding;
import app.binding.PhotoSelectBinding;
import app.binding.SimpleDialogBinding;
import app.binding.SettingModifyPsdBinding;

import app.util.WindowUtils;
import app.util.Logger;

import app.bonus.AboutController;

public class CmmActivity extends BaseActivity {
    /**
     * Intent extra keys that launchers must reuse when building the intent; each is produced by
     * StringDecoder once, at class load.
     */
    public static final String typeExtraKey = StringDecoder.decode("");
    public static final String titleExtraKey = StringDecoder.decode("");
    public static final String messageExtraKey = StringDecoder.decode("");
    public static final String confirmExtraKey = StringDecoder.decode("");

    static {
        // Decoded value is not used.
        StringDecoder.decode("");
    }

    public static final String beanExtraKey = StringDecoder.decode("");
    public static final String logTag = CmmActivity.class.getName();
    public Context appContext;
    public Intent intent;
    public RelativeLayout rootLayout;
    /**
     * Hands the binding to AboutController before its root is attached; rootLayout must already
     * exist, which onCreate ensures by building it before handleIntent runs.
     */
    public void showGeneralRule() {
        final PgcRuleBinding binding = PgcRuleBinding.inflate(getLayoutInflater());
        AboutController.getInstance().bind(this, binding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(binding.getRoot(), layoutParams);
    }

    /**
     * Fallback type used when the launch intent carries no type extra.
     */
    public int activityType = ActivityUtils.TopActivityType.SETTING.value;
    public void handleIntent(final Context applicationContext) {
        try {
            intent = getIntent();

            // The checks below are separate if statements, not an else-if chain, so every branch
            // whose value matches the type runs and adds its own view to rootLayout, in this
            // order.
            this.activityType = intent.getIntExtra(typeExtraKey, activityType);
            if (activityType == ActivityUtils.BottomActivityType.A_GENERA_RULE.value) {
                showGeneralRule();
            }
            if (activityType == ActivityUtils.TopActivityType.SETTING_PSD.value) {
                showSettingPsd();
            }
            if (activityType == ActivityUtils.TopActivityType.SETTING_SELECT_PHOTO.value) {
                showSelectPhoto();
            }
            if (activityType == ActivityUtils.TopActivityType.INCHARGE_RECORD.value) {
                showInchargeRecord();
            }
            if (activityType == ActivityUtils.TopActivityType.INCHARGE_DETAIL.value) {
                showInchargeDetail();
            }
            if (activityType == ActivityUtils.BottomActivityType.MESSAGE_DETAIL.value) {
                showMessageDetail();
            }
            if (activityType == ActivityUtils.CmmActivityType.DIALOG_TWO_BUTTON.value) {
                String title = intent.getStringExtra(titleExtraKey);
                String message = intent.getStringExtra(messageExtraKey);
                String busId = intent.getStringExtra(confirmExtraKey);
                // Calling equals on the decoded constant keeps a missing confirm extra safe: a
                // null busId gives false and leads to the plain dialog rather than a
                // NullPointerException.
                if (StringDecoder.decode("").equals(busId)) {
                    showTwoButtonDialog(title, message);
                } else {
                    showPlainDialog(title, message);
                }
            }
            if (activityType == ActivityUtils.CmmActivityType.COMMON_TIPS_DIALOG.value) {
                String title = intent.getStringExtra(titleExtraKey);
                String message = intent.getStringExtra(messageExtraKey);
                // Only the message reaches the tips dialog; the title read above is not passed on.
                showCommonTipsDialog(message);
            }
            if (activityType == ActivityUtils.CmmActivityType.DIALOG_THREE_BUTTON.value) {

                // A missing extra yields a null bean that is passed on as is; an extra of another
                // type throws ClassCastException, which the catch below logs, so no dialog is
                // added.
                msgBean = (MsgRespBean)intent.getSerializableExtra(beanExtraKey);

                String title = intent.getStringExtra(titleExtraKey);
                String message = intent.getStringExtra(messageExtraKey);
                showThreeButtonDialog(title, message, msgBean);
            }
            if (activityType == ActivityUtils.CmmActivityType.DIALOG_CUSTOM_BUTTON.value) {

                msgBean = (MsgRespBean)intent.getSerializableExtra(beanExtraKey);

                String title = intent.getStringExtra(titleExtraKey);
                String message = intent.getStringExtra(messageExtraKey);
                showCustomButtonDialog(title, message, msgBean);
            }

        } catch (Throwable t) {
            // Catching Throwable keeps the activity open after any failure in dispatch, with
            // whatever views were added before the failure; only the exception's toString is
            // logged.
            Logger.logInfoWithSeparator(logTag, StringDecoder.decode("") + t.toString());
        }

    }

    /**
     * Holds the bean from the last three-button or custom-button dispatch; it is assigned nowhere
     * else.
     */
    public MsgRespBean msgBean;
    /**
     * Same pattern as the other pages: AddCashController binds the record detail, the root is
     * attached full size, then an analytics event is logged with this class name as its parameter.
     */
    public void showInchargeDetail() {
        final RecordDetailBinding binding = RecordDetailBinding.inflate(getLayoutInflater());
        AddCashController.getInstance().bindRecordDetail(this, binding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(binding.getRoot(), layoutParams);
        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , CmmActivity.class.getName());
    }

    /**
     * AddCashController fills the recharge record list into the binding before the view is
     * attached; an analytics event follows.
     */
    public void showInchargeRecord() {
        final AddCashRecordBinding binding = AddCashRecordBinding.inflate(getLayoutInflater());
        AddCashController.getInstance().setupRecords(this, binding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(binding.getRoot(), layoutParams);
        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , CmmActivity.class.getName());
    }

    /**
     * MessageMng fills the message detail binding; an analytics event follows.
     */
    public void showMessageDetail() {
        final MessageDetailBinding binding = MessageDetailBinding.inflate(getLayoutInflater());
        MessageMng.getInstance().showMessageDetail(this, binding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(binding.getRoot(), layoutParams);
        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , CmmActivity.class.getName());
    }


    /**
     * SettingMng wires the photo picker binding before its root is attached; an analytics event
     * follows.
     */
    public void showSelectPhoto() {
        final PhotoSelectBinding photoSelectBinding = PhotoSelectBinding.inflate(getLayoutInflater());
        SettingMng.getInstance().bindPhotoSelect(this, photoSelectBinding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(photoSelectBinding.getRoot(), layoutParams);

        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , CmmActivity.class.getName());


    }

    /**
     * Uses the same SimpleDialogBinding layout as showPlainDialog but asks BusDialogMng to bind it
     * as a two-line dialog, so the two dialogs differ only in how the controller fills and wires
     * them.
     */
    public void showTwoButtonDialog(String title, String message) {
        final SimpleDialogBinding dialogBinding = SimpleDialogBinding.inflate(getLayoutInflater());
        BusDialogMng.getInstance().bindTwoLineDialog(this, dialogBinding, title, message);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(dialogBinding.getRoot(), layoutParams);
    }

    /**
     * The bean goes to BusDialogMng together with the title and message.
     */
    public void showThreeButtonDialog(String title, String message, MsgRespBean bean) {
        final MsgDialogBinding dialogBinding = MsgDialogBinding.inflate(getLayoutInflater());
        BusDialogMng.getInstance().bindMsgDialog(this, dialogBinding, title, message, bean);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(dialogBinding.getRoot(), layoutParams);
    }


    /**
     * SettingMng wires the password change form into the binding; an analytics event follows.
     */
    public void showSettingPsd() {
        final SettingModifyPsdBinding settingModifyPsdBinding = SettingModifyPsdBinding.inflate(getLayoutInflater());
        SettingMng.getInstance().bindSettingPsd(this, settingModifyPsdBinding);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(settingModifyPsdBinding.getRoot(), layoutParams);


        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , CmmActivity.class.getName());
    }

    /**
     * Chosen by handleIntent whenever the confirm extra does not equal the decoded constant,
     * including when it is absent.
     */
    public void showPlainDialog(String title, String message) {
        final SimpleDialogBinding plainDialogBinding = SimpleDialogBinding.inflate(getLayoutInflater());
        BusDialogMng.getInstance().bindSimpleDialog(this, plainDialogBinding, title, message);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(plainDialogBinding.getRoot(), layoutParams);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters: rootLayout must be created and set as the content view before handleIntent,
     * because every show method adds its view into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        rootLayout = new RelativeLayout(appContext, null);
        WindowUtils.setImmersive(getWindow());
        setContentView(rootLayout);
        handleIntent(appContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * bindCloseDialog receives only the message text.
     */
    public void showCommonTipsDialog(String message) {
        final CommonTipsBinding commonTipsBinding = CommonTipsBinding.inflate(getLayoutInflater());
        BusDialogMng.getInstance().bindCloseDialog(this, commonTipsBinding, message);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(commonTipsBinding.getRoot(), layoutParams);
    }

    /**
     * Pairs CustomButtonDialogBinding with BusDialogMng.showMsgDialog, while the three-button
     * dialog uses bindMsgDialog with its own binding.
     */
    public void showCustomButtonDialog(String title, String message, MsgRespBean bean) {
        final CustomButtonDialogBinding dialogBinding = CustomButtonDialogBinding.inflate(getLayoutInflater());
        BusDialogMng.getInstance().showMsgDialog(this, dialogBinding, title, message, bean);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(dialogBinding.getRoot(), layoutParams);
    }
}
