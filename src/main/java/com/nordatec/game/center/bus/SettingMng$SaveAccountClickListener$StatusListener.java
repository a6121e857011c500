package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class SettingMng$SaveAccountClickListener$StatusListener implements BaseRequestTask.TaskListener {
    private final SettingMng$SaveAccountClickListener listener;

    public SettingMng$SaveAccountClickListener$StatusListener(SettingMng$SaveAccountClickListener listener) {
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
