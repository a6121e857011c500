package com.nordatec.game.center.bus;

public class PageLinkActionCallback implements UrlActionHandler.ActionCallback {
    public final PageLinkClickListener this$1;

    public PageLinkActionCallback(final PageLinkClickListener this$1) {
        super();
        this.this$1 = this$1;
    }

    @Override
    public void onResult(int actionType, String actionData) {
        if (actionType == 1) {
            MainPageController.getInstance().launchGame(this.this$1.activity, actionData, new ProgressCallback(this));
        }
    }
}
