/*
 * A JsonParamsTask whose body adds an account id and an amount. Both are set together through
 * setAccountAndAmount before the task runs.
 */
package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberRequestTask extends JsonParamsTask {

    public int accountId;
    public Double amount;

    public NumberRequestTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    /**
     * Returns this for chaining. The values must be in place before the body is built, because
     * putParams reads the fields at that point.
     */
    public NumberRequestTask setAccountAndAmount(int accountId, Double amount) {
        this.accountId = accountId;
        this.amount = amount;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), accountId);
        // A null amount leaves its key out, since JSONObject.put removes a key whose value is
        // null. accountId is 0 if it was never set.
        params.put(StringDecoder.decode(""), amount);
    }
}
