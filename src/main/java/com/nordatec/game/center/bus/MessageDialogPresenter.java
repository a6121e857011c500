/*
 * Fills a custom-button message dialog from a `MsgRespBean` through one shared presenter.
 * `bindMessage` wires the close button and chooses between a picture header and text content based
 * on the title format. It then applies any non-empty override title and content, and calls
 * `bindButtons` to build a horizontal button row. `bindButtons` centres the row when its estimated
 * width is narrower than the screen. A button click hands its link to `UrlActionHandler`, unless
 * its action matches a decoded value, and then finishes the activity. A handler result of type 1
 * launches a game through `MainPageController`, showing the spinner until the launch ends.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatec.game.center.resp.MsgRespBean;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ButtonListAdapter;
import app.binding.CustomButtonDialogBinding;
import app.lang.LangResolver;
import app.request.BaseRequestTask;
import app.strings.StringDecoder;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ViewRotator;

public class MessageDialogPresenter {

    public static final String TAG = "";
    /**
     * Replaced on every `bindButtons` call, so it refers to the most recently bound dialog.
     */
    public ButtonListAdapter buttonAdapter;

    public static class PresenterHolder {
        /**
         * Built on the first `getInstance` call and shared by every caller.
         */
        public static MessageDialogPresenter instance = new MessageDialogPresenter();

        public static MessageDialogPresenter getInstance() {
            return instance;
        }
    }

    public static MessageDialogPresenter getInstance() {
        return PresenterHolder.getInstance();
    }


    /**
     * Any error while toggling the spinner is logged instead of thrown.
     */
    public final void setLoading(CustomButtonDialogBinding panel, boolean active) {
        try {
            if (active) {
                panel.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(panel.loading);
            } else {
                panel.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(panel.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public void bindButtons(Activity sourceActivity, CustomButtonDialogBinding panel, MsgRespBean resp) {
        List<MsgRespBean.ButtonActionBean> items = resp.getBtnList();
        // A null button list becomes empty, so the width estimate below is 0 and the margins take
        // half the available width on each side.
        if (items == null) items = new ArrayList<>();

        Context appContext = sourceActivity.getApplicationContext();
        buttonAdapter = new ButtonListAdapter(sourceActivity);
        buttonAdapter.setButtons(items);
        panel.btnLisview.setAdapter(buttonAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(sourceActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        panel.btnLisview.setLayoutManager(linearLayoutManager);

        buttonAdapter.setOnButtonClickListener(new ButtonClickListener(this, sourceActivity, panel));

        // center the button row when it is narrower than the available width
        ConstraintLayout.LayoutParams scrollViewLayoutParams = (ConstraintLayout.LayoutParams) panel.btnLisview.getLayoutParams();
        int defaultMargin = 110;
        // Worked case, if `scaleToDensity` returned its input unchanged: a 1080 screen leaves 1080
        // - 220 = 860. Three buttons estimate 570, giving margins of (860 - 570) / 2 = 145 each
        // side and a bottom margin of 10. Five buttons estimate 950, which is not narrower, so the
        // layout params are left untouched.
        int screenWidth = DeviceUtils.getScreenWidth(appContext) - DeviceUtils.scaleToDensity(appContext, defaultMargin+defaultMargin);
        int evalWidth = DeviceUtils.scaleToDensity(appContext, items.size() * 190);
        if(evalWidth<screenWidth){
            int margin = (screenWidth - evalWidth)/2;
            scrollViewLayoutParams.setMargins(margin, 0, margin, DeviceUtils.scaleToDensity(appContext, 10));
            panel.btnLisview.setLayoutParams(scrollViewLayoutParams);
        }
    }

    /**
     * Every step runs inside one `try`, so an exception at any point, including from
     * `bindButtons`, is logged, and the dialog keeps whatever was set up before it.
     */
    public void bindMessage(Activity sourceActivity, CustomButtonDialogBinding panel, String customTitle, String customContent, MsgRespBean resp) {
        sourceActivity.getApplicationContext();
        try {
            panel.dlgThreeBtnCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new SoftReference<Activity>(sourceActivity).get().finish();
                }
            });

            if (resp != null && resp.getTitleBean() != null) {
                // When the title format matches, the title content is loaded as an image by name
                // or URL. `activity_loading` is used as the placeholder and again on failure, and
                // the text content is hidden.
                if (StringDecoder.decode("").equals(resp.getTitleBean().getFormat())) {
                    panel.dlgThreeBtnPic.setVisibility(View.VISIBLE);
                    panel.dlgThreeBtnContent.setVisibility(View.GONE);

                    ImageLoader.loadByNameOrUrl(resp.getTitleBean().getContent(), panel.dlgThreeBtnPic, R.drawable.activity_loading, new ImageLoader.LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            panel.dlgThreeBtnPic.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            panel.dlgThreeBtnPic.setImageResource(R.drawable.activity_loading);
                        }
                    });

                    panel.dlgThreeBtnTitle.setText(StringDecoder.decode(""));
                } else {
                    // Otherwise the message is shown as text and the title content becomes the
                    // title.
                    panel.dlgThreeBtnPic.setVisibility(View.GONE);
                    panel.dlgThreeBtnContent.setVisibility(View.VISIBLE);
                    panel.dlgThreeBtnContent.setText(resp.getMessage());
                    panel.dlgThreeBtnTitle.setText(resp.getTitleBean().getContent());
                }

            }
            // Applied after the response fields so that non-empty custom strings take precedence
            // over them.
            if(!TextUtils.isEmpty(customTitle)) {
                panel.dlgThreeBtnTitle.setText(customTitle);
            }
            if(!TextUtils.isEmpty(customContent)) {
                panel.dlgThreeBtnContent.setText(customContent);
            }

            bindButtons(sourceActivity, panel, resp);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Keeps the presenter, activity and panel so that the nested URL callback can reach them after
     * the click.
     */
    public class ButtonClickListener implements ButtonListAdapter.OnButtonClickListener {
        private final MessageDialogPresenter presenter;
        private final Activity activity;
        private final CustomButtonDialogBinding panel;

        public ButtonClickListener(MessageDialogPresenter presenter, Activity activity, CustomButtonDialogBinding panel) {
            this.presenter = presenter;
            this.activity = activity;
            this.panel = panel;
        }

        @Override
        public void onButtonClick(MsgRespBean.ButtonActionBean action) {
            String act = action.getAction();
            String link = action.getLink();
            // The action is compared case-insensitively. Whether or not the link is handed off,
            // the activity is finished straight after.
            if (!act.equalsIgnoreCase(StringDecoder.decode(""))) {
                UrlActionHandler.handleUrl(activity, link, new DialogCallbackAdapter(this));
            }
            new SoftReference<Activity>(activity).get().finish();
        }

        private class DialogCallbackAdapter implements UrlActionHandler.ActionCallback {

            private final ButtonClickListener clickListener;

            public DialogCallbackAdapter(ButtonClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onResult(int actionType, String url) {
                // Only result type 1 is acted on, by launching a game; every other type is
                // ignored.
                switch (actionType) {
                    case 1:
                        MainPageController.getInstance().launchGame(clickListener.activity, url, new BaseRequestTask.TaskListener() {
                            @Override
                            public void onStart() {
                                clickListener.presenter.setLoading(clickListener.panel, true);
                            }

                            @Override
                            public void onFinish() {
                                clickListener.presenter.setLoading(clickListener.panel, false);
                                // The activity is finished once the game launch reports it has
                                // finished.
                                new SoftReference<Activity>(clickListener.activity).get().finish();
                            }
                        });
                }
            }
        }
    }
}
