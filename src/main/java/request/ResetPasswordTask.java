package request;

import android.content.Context;

import app.request.LoginRequestTask;

/** Same request as LoginRequestTask (another endpoint under a hidden path). */
public class ResetPasswordTask extends LoginRequestTask {

    public ResetPasswordTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
