/*
 * Handles the read-all button. It reads the manager's selected message ids and, when there are
 * any, sends them in an IdListSignTask. The task's result and its start and finish events go to
 * two helper listeners, which hold this object to reach the manager, activity and binding.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.binding.MessageBinding;
import app.lang.LangResolver;
import app.request.IdListSignTask;
import app.util.ThreadUtils;
import app.util.ToastUtils;

public class ReadAllClickListener implements View.OnClickListener {

    public final Context context;
    public final Activity activity;
    public final MessageBinding binding;
    public final MessageMng messageMng;

    public ReadAllClickListener(MessageMng messageMng, Context context, Activity activity, MessageBinding binding) {
        this.messageMng = messageMng;
        this.context = context;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // With nothing selected, only a short toast is shown and no request is sent.
        if (messageMng.getSelectedIds() == null || messageMng.getSelectedIds().size() == 0) {
            ToastUtils.showShortToast(this.context, LangResolver.langText60);
            return;
        }

        IdListSignTask task = new IdListSignTask(this.context, new ReadAllResponseListener(this));
        task.setIds(messageMng.getSelectedIds());
        task.setListener(new ReadAllStatusListener(this));
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
    }
}
