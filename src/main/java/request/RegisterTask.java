package request;

import android.content.Context;

import app.request.LoginRequestTask;

/** Same request as LoginRequestTask (another endpoint under a hidden path). */
public class RegisterTask extends LoginRequestTask {

    public RegisterTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
