package com.nordatec.game.center.bus;

import android.content.Context;
import android.view.View;

import app.strings.StringDecoder;

import app.binding.SettingBinding;

import app.request.JsonPostTask;

import app.util.ThreadUtils;

import org.json.JSONObject;

public class SettingMng$SubmitDetailsClickListener implements View.OnClickListener {
    public final SettingMng settingMng;
    public final SettingBinding binding;
    public final Context context;

    public SettingMng$SubmitDetailsClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
        this.settingMng = settingMng;
        this.binding = binding;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        try {
            JSONObject requestParam = new JSONObject();
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankBr.firstEditText.getText().toString());

            String selectedItem =
                    binding.bankAccountInfo.bankBr.selectionSpinner.getSelectedItem().toString();
            // The selected item is sent under two keys
            requestParam.put(StringDecoder.decode(""), selectedItem);
            requestParam.put(StringDecoder.decode(""), selectedItem);
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankBr.secondEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankBr.thirdEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankBr.fourthEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""), 12);
            JsonPostTask task = new JsonPostTask(context, new SettingMng$SubmitDetailsClickListener$ResponseHandler(this));
            task.setPayload(requestParam);
            task.setListener(new SettingMng$SubmitDetailsClickListener$StatusListener(this));
            task.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Throwable ignored) {
        }
    }
}
