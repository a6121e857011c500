/*
 * Task listener that shows the controller's progress indicator when a reload request starts and
 * hides it when it finishes, reaching the controller through the owning item-select listener.
 */
package com.nordatec.game.center.bus;

import app.request.BaseRequestTask;

public class MainPageController$ItemSelectListener$LoadingStateCallback implements BaseRequestTask.TaskListener {

    public final MainPageController$ItemSelectListener outer;

    public MainPageController$ItemSelectListener$LoadingStateCallback(MainPageController$ItemSelectListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.controller.setProgressVisible(true);
    }

    @Override
    public void onFinish() {
        outer.controller.setProgressVisible(false);
    }
}
