/*
 * Extends the base report with result, login, auth, device and network fields plus a copy-on-write
 * list of exceptions. toJson adds those five text fields on top of what BaseReport.toJson returns.
 */
package report;

import task.BaseReport;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogReport extends BaseReport {
    public final CopyOnWriteArrayList<Throwable> exceptions = new CopyOnWriteArrayList<>();
    public String resultCode;
    public String loginMethod;
    public String authType;
    public String deviceInfo;
    public String networkInfo;

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // JSONObject.put with a null value removes the key, so unset fields are left out of
            // the JSON.
            json.put("resultCode", this.resultCode).put("loginMethod", this.loginMethod).put("authType", this.authType)
                    .put("deviceInfo", this.deviceInfo).put("networkInfo", this.networkInfo);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }
}
