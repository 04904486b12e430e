/*
 * Runs one of two background jobs chosen by the constructor and kept in mode. Mode 0 finishes a
 * Wi-Fi network request for a ResourceHelper. Mode 1 builds a log report and sends it. Three
 * untyped fields hold the job's inputs, and execute casts them back according to mode, so each
 * instance must come from the matching constructor.
 */
package app.dispatch;

import auth.AuthBundle;
import callback.AuthCallback;
import error.ErrorInfo;
import report.LogReport;
import request.NetworkRequest;
import util.BaseTask;
import util.SdkUtils;
import util.WifiNetworkHelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkActionTask extends BaseTask {
    /**
     * Set to 0 by the network constructor and 1 by the report constructor; execute treats any
     * value other than 0 like 1.
     */
    public final int mode;
    public final Object holder;
    public final Object extra;
    public final Object value;

    /**
     * Created by ResourceHelper.onNetworkAvailable; the bundle also goes to the superclass, with a
     * null first argument.
     */
    public NetworkActionTask(ResourceHelper resourceHelper, AuthBundle bundle, Network network, ConnectivityManager.NetworkCallback networkCallback) {
        super(null, bundle);
        this.mode = 0;
        this.holder = resourceHelper;
        this.value = network;
        this.extra = networkCallback;
    }

    public NetworkActionTask(String resultCode, Context context, AuthBundle bundle) {
        super();
        this.mode = 1;
        this.value = resultCode;
        this.extra = context;
        this.holder = bundle;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                ResourceHelper resourceHelper = (ResourceHelper) this.holder;
                Network network = (Network) this.value;
                // A null network means none was obtained, so the callback gets a failure instead
                // of the request.
                if (network != null) {
                    SdkUtils.logDebug("WifiChangeInterceptor", "onAvailable");
                    NetworkRequest request = (NetworkRequest) resourceHelper.map;
                    // The request is bound to the network before the listener sees it, so the
                    // listener receives it already bound.
                    request.network = network;
                    NetworkListener networkListener = ((ListenerHolder) resourceHelper.previous).listener;
                    if (networkListener != null) {
                        // The callback is wrapped in a PluginDispatcher with argument 0 before it
                        // is passed on; if no listener is registered, nothing more happens on
                        // success.
                        networkListener.onNetworkReady(request, new PluginDispatcher((AuthCallback) resourceHelper.fallback, 0), (AuthBundle) resourceHelper.list);
                    }
                } else {
                    ErrorInfo errorInfo = ErrorInfo.fromCode(102508);
                    ((AuthCallback) resourceHelper.fallback).onFailure(errorInfo);
                }
                // The network callback is unregistered on both the success and failure paths
                // whenever the helper has a connectivity manager and a callback was given; an
                // error while unregistering is only printed.
                ConnectivityManager connectivityManager = ((WifiNetworkHelper) resourceHelper.selected).connectivityManager;
                if (connectivityManager != null) {
                    ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) this.extra;
                    if (networkCallback != null) {
                        try {
                            SdkUtils.logDebug("WifiNetworkUtils", "unregisterNetworkCallback");
                            connectivityManager.unregisterNetworkCallback(networkCallback);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                String resultCode = (String) this.value;
                // For result code "200023" this worker thread sleeps 8000 ms before reporting;
                // every other code reports at once.
                if ("200023".equals(resultCode)) {
                    SystemClock.sleep(8000);
                }
                PluginDispatcher pluginDispatcher = new PluginDispatcher(7, false);
                Context context = (Context) this.extra;
                AuthBundle bundle = (AuthBundle) this.holder;
                try {
                    LogReport report = bundle.getLogReport();
                    String networkInfo = SdkUtils.getNetworkInfo(context);
                    report.resultCode = resultCode;
                    report.loginMethod = bundle.getString("loginMethod", "");
                    // For example, isCacheScrip true gives "scrip" and false gives "pgw".
                    report.authType = bundle.getBoolean("isCacheScrip") ? "scrip" : "pgw";
                    report.deviceInfo = SdkUtils.getDeviceInfo(context);
                    // A null or empty network description is stored as "".
                    if (TextUtils.isEmpty(networkInfo)) {
                        networkInfo = "";
                    }
                    report.networkInfo = networkInfo;
                    PluginDispatcher.fillReportFields(report, bundle);
                    CopyOnWriteArrayList copyOnWriteArrayList = report.exceptions;
                    JSONArray jSONArray = null;
                    // Each collected Throwable becomes {message, stack}, where stack joins the
                    // frames with a leading newline each, so two frames A and B give "\nA\nB"; the
                    // list is then cleared so the same exceptions are not sent again.
                    if (copyOnWriteArrayList.size() > 0) {
                        JSONArray jSONArray2 = new JSONArray();
                        Iterator it = copyOnWriteArrayList.iterator();
                        while (it.hasNext()) {
                            Throwable th = (Throwable) it.next();
                            StringBuffer stringBuffer = new StringBuffer();
                            JSONObject jSONObject = new JSONObject();
                            for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                                stringBuffer.append("\n");
                                stringBuffer.append(stackTraceElement.toString());
                            }
                            jSONObject.put("message", th.toString());
                            jSONObject.put("stack", stringBuffer.toString());
                            jSONArray2.put(jSONObject);
                        }
                        copyOnWriteArrayList.clear();
                        jSONArray = jSONArray2;
                    }
                    // The array is attached only when at least one exception was recorded.
                    if (jSONArray != null && jSONArray.length() > 0) {
                        report.setStackTrace(jSONArray);
                    }
                    SdkUtils.logInfo("SendLog", "登录日志");
                    pluginDispatcher.reportLog(report.toJson(), bundle);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
