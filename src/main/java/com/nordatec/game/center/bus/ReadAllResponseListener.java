/*
 * Handles the read-all result. On the success code it reloads the screen through the manager's
 * loadNavigation and toasts one text; otherwise it toasts another.
 */
package com.nordatec.game.center.bus;

import app.json.BaseResp;
import app.json.BasicConfigParser;
import app.lang.LangResolver;
import app.request.BaseRequestTask;
import app.strings.StringDecoder;
import app.util.ToastUtils;

public class ReadAllResponseListener implements BaseRequestTask.ResultCallback {

    public final ReadAllClickListener clickListener;

    public ReadAllResponseListener(ReadAllClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(String result, BaseRequestTask task) {
        BaseResp resp = new BasicConfigParser(result);
        String text;
        // Success means the response code equals a decoded constant; any other code, including
        // null, leaves the screen unchanged.
        if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
            this.clickListener.messageMng.loadNavigation(this.clickListener.activity, this.clickListener.binding);
            text = LangResolver.langText61;
        } else {
            text = LangResolver.langText62;
        }
        ToastUtils.showToastIfEnabled(task, this.clickListener.context, text);
    }
}
