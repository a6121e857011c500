package com.nordatec.game.center.bus;

import strings.StringDecoder;

import app.lang.LangResolver;

import app.request.BaseRequestTask;

import json.ApiResult;

import app.util.ToastUtils;

public class TakeMng$WithdrawClickListener$ResponseHandler implements BaseRequestTask.ResultCallback {
    private final TakeMng$WithdrawClickListener listener;

    public TakeMng$WithdrawClickListener$ResponseHandler(TakeMng$WithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String response, BaseRequestTask task) {
        ApiResult resp = new ApiResult(response);
        if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
            ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.withdrawSuccessText);
            listener.takeMng.refresh(listener.context, listener.binding);
        } else {
            ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.withdrawFailedText + resp.getMsg());
        }

    }
}
