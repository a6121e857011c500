package app.request;

import android.content.Context;

/** Same request as LoginRequestTask (another endpoint under a hidden path). */
public class BindGoogleTask extends LoginRequestTask {

    public BindGoogleTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
