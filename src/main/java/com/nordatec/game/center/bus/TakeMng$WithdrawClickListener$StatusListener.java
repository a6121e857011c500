package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class TakeMng$WithdrawClickListener$StatusListener implements BaseRequestTask.TaskListener {
    private final TakeMng$WithdrawClickListener listener;

    public TakeMng$WithdrawClickListener$StatusListener(TakeMng$WithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        TakeMng.setLoading(listener.takeMng, true);
    }

    @Override
    public void onFinish() {
        TakeMng.setLoading(listener.takeMng, false);
    }
}
