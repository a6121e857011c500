package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class SettingMng$SubmitClickListener$StatusListener implements BaseRequestTask.TaskListener {
    private final SettingMng$SubmitClickListener listener;

    public SettingMng$SubmitClickListener$StatusListener(SettingMng$SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.settingMng.setLoading(true);
    }

    @Override
    public void onFinish() {
        listener.settingMng.setLoading(false);
    }
}
