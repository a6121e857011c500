package com.nordatec.game.center.bus;

import app.strings.StringDecoder;

import app.lang.LangResolver;

import app.request.BaseRequestTask;

import app.json.BaseResp;

import app.util.ToastUtils;

public class SettingMng$SaveAccountClickListener$ResponseHandler implements BaseRequestTask.ResultCallback {
    private final SettingMng$SaveAccountClickListener listener;

    public SettingMng$SaveAccountClickListener$ResponseHandler(SettingMng$SaveAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String response, BaseRequestTask task) {
        BaseResp resp = new BaseResp(response);
        if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
            ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.saveSuccessText);
            listener.settingMng.refresh(listener.context);
        } else {
            ToastUtils.showToastIfEnabled(task, listener.context, resp.getMsg());
        }
    }
}
