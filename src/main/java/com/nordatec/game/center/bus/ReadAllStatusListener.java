/*
 * Ties the read-all request to the manager's loading spinner, showing it when the task starts and
 * hiding it when the task finishes.
 */
package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class ReadAllStatusListener implements BaseRequestTask.TaskListener {
    public final ReadAllClickListener listener;

    public ReadAllStatusListener(ReadAllClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.messageMng.setLoading(true);
    }

    @Override
    public void onFinish() {
        listener.messageMng.setLoading(false);
    }
}
