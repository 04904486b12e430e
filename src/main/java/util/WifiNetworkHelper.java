/*
 * Asks the platform for a cellular network with internet access and routes the outcome to a
 * ResourceHelper built from the caller's holder, bundle, request and callback. Both the success
 * and failure paths call the helper's onNetworkAvailable and pass the platform callback along with
 * the network. The connectivity manager is fetched once, at construction.
 */
package util;

import app.dispatch.ListenerHolder;
import app.dispatch.ResourceHelper;
import auth.AuthBundle;
import callback.AuthCallback;
import request.NetworkRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class WifiNetworkHelper {
    public final ConnectivityManager connectivityManager;

    public WifiNetworkHelper(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void requestCellular(ListenerHolder holder, AuthBundle bundle, NetworkRequest request, AuthCallback callback) {
        ResourceHelper helper = new ResourceHelper(holder, bundle, request, callback, this);
        // TRANSPORT_CELLULAR limits the request to mobile data, whatever network is currently the
        // default.
        android.net.NetworkRequest cellular = new android.net.NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
        // The 10000 ms timeout makes onUnavailable fire if no cellular network appears within ten
        // seconds. The helper is created before the request so that either callback can reach it.
        this.connectivityManager.requestNetwork(cellular, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                helper.onNetworkAvailable(network, this);
            }

            @Override
            public void onUnavailable() {
                // Failure is signalled by passing a null network to the same method the success
                // path uses.
                helper.onNetworkAvailable(null, this);
            }
        }, 10000);
    }
}
