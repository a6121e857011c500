package app.request;

import android.content.Context;

/** Same request as LoginRequestTask (another endpoint under a hidden path). */
public class LoginRequestTask2 extends LoginRequestTask {

    public LoginRequestTask2(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
