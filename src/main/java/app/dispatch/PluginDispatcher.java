/*
 * Serves several jobs, picked by kind and by the object in target. It posts log reports to the log
 * host and acts as the callback for the answer. It writes settings under hashed keys through a
 * SharedPreferences.Editor held in target. As an AuthCallback it either forwards results to the
 * AuthCallback in target or only logs them. target is cast at each use, so its runtime type must
 * match the methods called on that instance.
 */
package app.dispatch;

import auth.AuthBundle;
import callback.AuthCallback;
import error.ErrorInfo;
import net.RequestManager;
import report.LogReport;
import request.NetworkRequest;
import util.SdkUtils;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Kind 0 hands results on to the AuthCallback in target, kind 1 writes settings through the
 * SharedPreferences.Editor in target, kind 7 posts reports to the log host.
 */
public final class PluginDispatcher implements AuthCallback {
    public final int kind;
    public final Object target;

    /**
     * Leaves target null, so this form only suits uses that never cast target: reportLog, or
     * answers for any kind other than 0.
     */
    public PluginDispatcher(int kind, boolean unused) {
        this.kind = kind;
        this.target = null;
    }

    public PluginDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void reportLog(JSONObject report, AuthBundle bundle) {
        String url = "https://" + bundle.getHostConfig().logHost + "/log/logReport";
        // Passes this as the callback, so the log host's answer comes back to onSuccess or
        // onFailure below; a missing traceId is sent as an empty string.
        RequestManager.send(new NetworkRequest(url, report, "POST", bundle.getString("traceId", "")), this, bundle);
    }

    /**
     * Stores the value under SdkUtils.md5 of the key, not the plain key, so readers must hash the
     * key the same way; nothing is written until commitSettings.
     */
    public void putSetting(String key, String value) {
        ((SharedPreferences.Editor) this.target).putString(SdkUtils.md5(key), value);
    }

    public void commitSettings() {
        ((SharedPreferences.Editor) this.target).commit();
    }

    /**
     * Missing keys become empty strings rather than null.
     */
    public static void fillReportFields(LogReport report, AuthBundle bundle) {
        report.traceId = bundle.getString("traceId", "");
        report.appId = bundle.getString("appid", "");
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Only kind 0 forwards; every other kind, 7 included, just logs the response under the
        // "SendLog" tag.
        if (this.kind == 0) {
            ((AuthCallback) this.target).onSuccess(response);
        } else {
            SdkUtils.logDebug("SendLog", response.toString());
        }
    }

    @Override
    public void onFailure(ErrorInfo error) {
        if (this.kind == 0) {
            ((AuthCallback) this.target).onFailure(error);
        } else {
            SdkUtils.logDebug("SendLog", error.code + " " + error.desc);
        }
    }
}
