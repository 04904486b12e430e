/*
 * Holds a report's trace id, app id and stack-trace array and serializes them under the keys
 * traceId, appid and exceptionStackTrace. org.json drops a key whose value is null, so a field
 * that was never set is simply absent from the JSON.
 */
package task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseReport {
    public String traceId;
    public String appId;
    public JSONArray stackTrace;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("traceId", this.traceId);
            json.put("appid", this.appId);
            json.put("exceptionStackTrace", this.stackTrace);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setStackTrace(JSONArray array) {
        this.stackTrace = array;
    }
}
