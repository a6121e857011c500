package com.nordatec.game.center.bus;

import android.content.Context;
import android.view.View;

import app.strings.StringDecoder;

import app.binding.SettingBinding;

import app.request.JsonPostTask;

import app.util.ThreadUtils;

import org.json.JSONObject;

public class SettingMng$SubmitClickListener implements View.OnClickListener {
    public final SettingMng settingMng;
    public final SettingBinding binding;
    public final Context context;

    public SettingMng$SubmitClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
        this.settingMng = settingMng;
        this.binding = binding;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        try {
            JSONObject requestParam = new JSONObject();
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.usd.usdAddressInput.getText().toString());
            requestParam.put(StringDecoder.decode(""),
                    SettingMng.getAccountInfo(settingMng).getValue());
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.usd.nameInput.getText().toString());
            requestParam.put(StringDecoder.decode(""), 100);

            JsonPostTask task = new JsonPostTask(context, new SettingMng$SubmitClickListener$ResponseHandler(this));
            task.setPayload(requestParam);
            task.setListener(new SettingMng$SubmitClickListener$StatusListener(this));
            task.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Throwable ignored) {
        }
    }
}
