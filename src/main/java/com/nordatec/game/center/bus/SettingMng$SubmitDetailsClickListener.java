package com.nordatec.game.center.bus;

import android.content.Context;
import android.view.View;

import strings.StringDecoder;

import app.binding.SettingBinding;

import app.request.JsonPostTask;

import util.MainThreadPoster;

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
                    binding.bankAccountInfo.bankDetailsForm.firstEditText.getText().toString());

            String selectedItem =
                    binding.bankAccountInfo.bankDetailsForm.selectionSpinner.getSelectedItem().toString();
            // The selected item is sent under two keys
            requestParam.put(StringDecoder.decode(""), selectedItem);
            requestParam.put(StringDecoder.decode(""), selectedItem);
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankDetailsForm.secondEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankDetailsForm.thirdEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""),
                    binding.bankAccountInfo.bankDetailsForm.fourthEditText.getText().toString());
            requestParam.put(StringDecoder.decode(""), 12);
            JsonPostTask task = new JsonPostTask(context, new SettingMng$SubmitDetailsClickListener$ResponseHandler(this));
            task.setPayload(requestParam);
            task.setListener(new SettingMng$SubmitDetailsClickListener$StatusListener(this));
            task.executeOnExecutor(MainThreadPoster.cachedExecutor);
        } catch (Throwable ignored) {
        }
    }
}
