package app.request;

import android.content.Context;

/** Same GET request as PlainRequestTask2 (another endpoint under a hidden path). */
public class MessageListTask extends PlainRequestTask2 {

    public MessageListTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
