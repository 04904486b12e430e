/*
 * Holds the target of one HTTP call. When network is set, RequestManager.send binds the process to
 * that network for the duration of the call.
 */
package request;

import android.net.Network;

public final class NetworkRequest {
    public final String url;
    public final Object body;
    public final String method;
    public final String traceId;
    public Network network;

    public NetworkRequest(String url, Object body, String method, String traceId) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.traceId = traceId;
    }
}
