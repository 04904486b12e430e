/*
 * Performs blocking HTTP requests and reports the outcome to an AuthCallback. It also acts as a
 * NetworkListener that sends a request once a network is ready. The static send does all the work,
 * and the singleton INSTANCE only forwards to it.
 */
package net;

import app.dispatch.NetworkListener;
import auth.AuthBundle;
import callback.AuthCallback;
import error.ErrorInfo;
import request.NetworkRequest;
import util.SdkUtils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class RequestManager implements NetworkListener {
    public static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public static void send(NetworkRequest request, AuthCallback callback, AuthBundle bundle) {
        ConnectivityManager manager = null;
        ErrorInfo error;
        try {
            // When the request names a network, the whole process is bound to it for this call;
            // manager stays null otherwise, which tells finally whether to unbind.
            if (request.network != null) {
                manager = (ConnectivityManager) SdkUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                manager.bindProcessToNetwork(request.network);
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setRequestMethod(request.method);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("traceId", request.traceId);
            conn.setDoOutput(true);
            // The body goes out as UTF-8 text of String.valueOf, so a JSONObject body is sent as
            // its JSON text and a null body as the text null.
            conn.getOutputStream().write(String.valueOf(request.body).getBytes("UTF-8"));
            int code = conn.getResponseCode();
            // Non-200 answers are read from the error stream, and their text becomes the ErrorInfo
            // description with the HTTP code, e.g. a 404 gives ErrorInfo(404, body).
            InputStream in = code == 200 ? conn.getInputStream() : conn.getErrorStream();
            String text = new String(in.readAllBytes(), "UTF-8");
            if (code == 200) {
                callback.onSuccess(new JSONObject(text));
                // finally still runs on this return, so the process is unbound before send exits.
                return;
            }
            error = new ErrorInfo(code, text);
        } catch (Exception e) {
            // Any exception, such as a connection failure or a body that isn't JSON, becomes
            // ErrorInfo.fromCode(102102), which carries the generic description.
            error = ErrorInfo.fromCode(102102);
        } finally {
            // Unbinding with null returns the process to the default network, so later traffic
            // isn't pinned to the requested one.
            if (manager != null) {
                manager.bindProcessToNetwork(null);
            }
        }
        // Runs after finally, so onFailure is called with the process already unbound.
        callback.onFailure(error);
    }

    @Override
    public void onNetworkReady(NetworkRequest request, AuthCallback callback, AuthBundle bundle) {
        send(request, callback, bundle);
    }
}
