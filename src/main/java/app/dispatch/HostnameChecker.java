package app.dispatch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verification always delegates to the platform default verifier, so its matching rules apply.
 */
public final class HostnameChecker implements HostnameVerifier {
    public final String host;

    public HostnameChecker(String host) {
        this.host = host;
    }

    // Verifies the session against the fixed host instead of the requested one.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, session);
    }
}
