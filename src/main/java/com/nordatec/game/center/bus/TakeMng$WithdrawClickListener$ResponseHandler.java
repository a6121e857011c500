package com.nordatec.game.center.bus;

import app.strings.StringDecoder;

import app.lang.LangResolver;

import app.request.BaseRequestTask;

import app.json.BaseResp;

import app.util.ToastUtils;

public class TakeMng$WithdrawClickListener$ResponseHandler implements BaseRequestTask.ResultCallback {
    private final TakeMng$WithdrawClickListener listener;

    public TakeMng$WithdrawClickListener$ResponseHandler(TakeMng$WithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String response, BaseRequestTask task) {
        BaseResp resp = new BaseResp(response);
        if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
            ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.langText104);
            listener.takeMng.refresh(listener.context, listener.binding);
        } else {
            ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.langText105 + resp.getMsg());
        }

    }
}
