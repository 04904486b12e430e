/*
 * Answers connectivity queries on a named method channel through an EngineDispatcher created with
 * kind 12. toStatus turns a network's capabilities into a list of transport names.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import channel.CallChannel;
import channel.CallCodec;
import channel.Messenger;
import engine.bridge.EngineDispatcher;

public final class ConnectivityChecker {
    public final ConnectivityManager manager;

    public ConnectivityChecker(Messenger messenger, ConnectivityManager manager) {
        this.manager = manager;
        new CallChannel(messenger, "dev.fluttercommunity.plus/connectivity", CallCodec.INSTANCE).setCallHandler(new EngineDispatcher(this, 12));
    }

    public static List<String> toStatus(NetworkCapabilities caps) {
        // Indexed by transport: CELLULAR 0, WIFI 1, BLUETOOTH 2, ETHERNET 3, VPN 4.
        String[] names = {"mobile", "wifi", "bluetooth", "ethernet", "vpn"};
        ArrayList<String> status = new ArrayList<>();
        // A null caps skips the loop entirely, leaving the list empty.
        for (int t = 0; caps != null && t < names.length; t++) {
            if (caps.hasTransport(t)) {
                status.add(names[t]);
            }
        }
        // Example: caps with Wi-Fi and VPN give ["wifi","vpn"]; null caps give ["none"]; caps with
        // none of the five transports give ["other"], so the list is never empty.
        if (status.isEmpty()) {
            status.add(caps == null ? "none" : "other");
        }
        return status;
    }
}
