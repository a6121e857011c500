/*
 * Turns a URL action result into a game launch: only result type 1 starts the game for the click
 * listener's activity, with ProgressCallback driving the spinner.
 */
package com.nordatec.game.center.bus;

public class PageLinkActionCallback implements UrlActionHandler.ActionCallback {
    public final PageLinkClickListener clickListener;

    public PageLinkActionCallback(final PageLinkClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(int actionType, String actionData) {
        if (actionType == 1) {
            MainPageController.getInstance().launchGame(this.clickListener.activity, actionData, new ProgressCallback(this));
        }
    }
}
