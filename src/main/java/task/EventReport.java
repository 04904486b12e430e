/*
 * Report that adds an event object and a stack-trace array to the JSON its base class builds.
 */
package task;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReport extends BaseReport {
    public static final ArrayList pending = new ArrayList<>();
    public JSONObject event;
    public JSONArray stackTrace;

    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        // A JSONException from put is printed and the partly filled object is still returned.
        try {
            json.put("event", this.event);
            json.put("exceptionStackTrace", this.stackTrace);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public final void setStackTrace(JSONArray array) {
        this.stackTrace = array;
    }
}
