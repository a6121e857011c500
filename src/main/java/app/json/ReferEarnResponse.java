/*
 * Parses a reply in its constructor. The code and msg are read from any non-empty text, and the
 * nested entries object becomes a MenuNode only when the code matches an expected value. That node
 * gets a name, two Metrics (its own and its parent's) and one more string passed to unusedHook.
 * Empty input and every parsing failure are logged, never thrown, so callers read the result
 * through getEntries or the public fields and must check entries for null.
 */
package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.Metrics;
import app.model.MenuNode;

import org.json.JSONObject;

public class ReferEarnResponse extends BaseResp {
    public static final String LOG_TAG = "";
    /**
     * entries stays null on empty input, when the code does not match, or when parsing fails
     * before it is assigned.
     */
    public MenuNode entries;
    public MenuNode getEntries(){
        return this.entries;
    }
    public ReferEarnResponse(final String json) {
        try {
            // Empty or null text is logged, and the constructor returns with code, msg and entries
            // left unset.
            if (TextUtils.isEmpty(json)) {
                Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            // The raw text is logged on another thread through ThreadUtils before parsing, so even
            // text that fails to parse is recorded. json is final so that the Runnable can capture
            // it.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfoPair(getLogTag(), StringDecoder.decode("") + json);
                }
            });
            // Text that is not a JSON object throws here and goes to the catch below with nothing
            // assigned.
            JSONObject jSONObject = new JSONObject(json);
            this.code = jSONObject.optString(StringDecoder.decode(""), fallback);
            this.msg = jSONObject.optString(StringDecoder.decode(""), fallback);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optLong(StringDecoder.decode(""), -1);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optLong(StringDecoder.decode(""), 0);
            Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);
            // The node is built only when the code equals the decoded value. Any other code,
            // including the fallback used when the key is missing, leaves entries null.
            if ((StringDecoder.decode("")).equals(this.code)) {
                JSONObject jsEntriesObj = jSONObject.optJSONObject(StringDecoder.decode(""));
                this.entries = new MenuNode();
                // A missing metrics object leaves the node's metrics unset. Inside it, each
                // numeric field becomes 0 when its key is absent or not numeric, and the label
                // becomes fallback.
                JSONObject mvcObj = jsEntriesObj.optJSONObject(StringDecoder.decode(""));
                if (mvcObj != null) {
                    Metrics metrics = new Metrics();
                    // Whole-number fields are read with optLong or optInt and the rest with
                    // optDouble, so the types used here must match the setters' parameter types.
                    metrics.setUnusedG(mvcObj.optLong(StringDecoder.decode(""), 0));
                    metrics.setUnusedB(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedA(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedF(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedH(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setHeight(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setWidth(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setMinValue(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedI(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedK(mvcObj.optInt(StringDecoder.decode(""), 0));
                    metrics.setUnusedJ(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setDepth(mvcObj.optDouble(StringDecoder.decode(""), 0.00));
                    metrics.setLevel(mvcObj.optLong(StringDecoder.decode(""), 0));
                    metrics.setPadding(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setSpacing(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setOffsetX(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setRotation(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setMaxValue(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setRadius(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setUnusedC(mvcObj.optLong(StringDecoder.decode(""), 0));
                    metrics.setUnusedD(mvcObj.optLong(StringDecoder.decode(""), 0));
                    metrics.setAlpha(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setOffsetY(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setOpacity(mvcObj.optDouble(StringDecoder.decode(""), 0));
                    metrics.setLabel(mvcObj.optString(StringDecoder.decode(""), fallback));
                    this.entries.setMetrics(metrics);
                }
                // The parent block repeats the same setter sequence on a separate Metrics object,
                // so a change to one block's reads needs the same change in the other to keep the
                // two in step.
                JSONObject parentMvcObj = jsEntriesObj.optJSONObject(StringDecoder.decode(""));
                if (parentMvcObj != null) {
                    Metrics pmetrics = new Metrics();
                    pmetrics.setUnusedG(parentMvcObj.optLong(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedB(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedA(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedF(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedH(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setHeight(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setWidth(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setMinValue(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedI(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedK(parentMvcObj.optInt(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedJ(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setDepth(parentMvcObj.optDouble(StringDecoder.decode(""), 0.00));
                    pmetrics.setLevel(parentMvcObj.optLong(StringDecoder.decode(""), 0));
                    pmetrics.setPadding(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setSpacing(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setOffsetX(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setRotation(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setMaxValue(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setRadius(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedC(parentMvcObj.optLong(StringDecoder.decode(""), 0));
                    pmetrics.setUnusedD(parentMvcObj.optLong(StringDecoder.decode(""), 0));
                    pmetrics.setAlpha(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setOffsetY(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setOpacity(parentMvcObj.optDouble(StringDecoder.decode(""), 0));
                    pmetrics.setLabel(parentMvcObj.optString(StringDecoder.decode(""), fallback));
                    this.entries.setParentMetrics(pmetrics);
                }
                // The name, and the string handed to unusedHook, default to fallback when missing.
                this.entries.setName(jsEntriesObj.optString(StringDecoder.decode(""), fallback));
                this.entries.unusedHook(jsEntriesObj.optString(StringDecoder.decode(""), fallback));

            }
        } catch (Throwable t) {
            // Any Throwable is caught. Values assigned before the failure, such as code and msg,
            // remain, later ones stay unset, and nothing reaches the caller.
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + t.toString());
        }
    }

    /**
     * Static accessor for LOG_TAG, used by the logging Runnable in the constructor.
     */
    public static String getLogTag() {
        return LOG_TAG;
    }
}
