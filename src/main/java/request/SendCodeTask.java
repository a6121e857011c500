package request;

import android.content.Context;

import app.request.LoginRequestTask;

/** Same request as LoginRequestTask (another endpoint under a hidden path). */
public class SendCodeTask extends LoginRequestTask {

    public SendCodeTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
