/*
 * Builds a SlotLayout from a JSON string holding five nested objects. Each object is wrapped in an
 * Option and assigned to its slot in a fixed order: left, footer, right, center, header. Parsing
 * happens in the constructor. parseSettings can be called again to overwrite slots on the same
 * layout.
 */
package app.json;

import java.util.Objects;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.SlotLayout;
import app.model.Option;

import org.json.JSONObject;

public class SettingsBean extends BaseResp {

     public static final String logTag = "";

     /**
      * Created up front, so getSettings never returns null even when parsing fails.
      */
     public SlotLayout settings = new SlotLayout();

     public SlotLayout getSettings() {
         return settings;
     }

     public SettingsBean(String json) {
         parseSettings(json);
     }

     public void parseSettings(String json) {
         try {
             JSONObject jsonObject = new JSONObject(json);
             // A missing section aborts parsing of the remaining sections.
             JSONObject left = jsonObject.optJSONObject(StringDecoder.decode(""));
             // requireNonNull throws NullPointerException, which the catch turns into a log line;
             // with footer missing, only left is set.
             Objects.requireNonNull(left);
             settings.setLeft(new Option(left));
             JSONObject footer = jsonObject.optJSONObject(StringDecoder.decode(""));
             Objects.requireNonNull(footer);
             settings.setFooter(new Option(footer));
             JSONObject right = jsonObject.optJSONObject(StringDecoder.decode(""));
             Objects.requireNonNull(right);
             settings.setRight(new Option(right));
             JSONObject center = jsonObject.optJSONObject(StringDecoder.decode(""));
             Objects.requireNonNull(center);
             settings.setCenter(new Option(center));
             JSONObject header = jsonObject.optJSONObject(StringDecoder.decode(""));
             Objects.requireNonNull(header);
             settings.setHeader(new Option(header));
         } catch (Throwable throwable) {
             Logger.logErrorWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }
}
