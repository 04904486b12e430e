package app.dispatch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verification always delegates to the platform default verifier, so its matching rules apply.
 */
public final class HostnameChecker implements HostnameVerifier {
    public final String host;

    public HostnameChecker(String str) {
        this.host = str;
    }

    // Verifies the session against the fixed host instead of the requested one.
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, sSLSession);
    }
}
