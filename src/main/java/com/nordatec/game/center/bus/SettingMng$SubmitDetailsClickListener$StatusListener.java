package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class SettingMng$SubmitDetailsClickListener$StatusListener implements BaseRequestTask.TaskListener {
    private final SettingMng$SubmitDetailsClickListener listener;

    public SettingMng$SubmitDetailsClickListener$StatusListener(SettingMng$SubmitDetailsClickListener listener) {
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
