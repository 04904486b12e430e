/*
 * Receives a request already bound to its network, with the callback and bundle to carry on with.
 */
package app.dispatch;

import auth.AuthBundle;
import callback.AuthCallback;
import request.NetworkRequest;

public interface NetworkListener {
    void onNetworkReady(NetworkRequest request, AuthCallback callback, AuthBundle bundle);
}
