/*
 * Renders the app id, timestamp and sign as JSON; Map.of throws NullPointerException if any of
 * them is null.
 */
package request;

import org.json.JSONObject;

public final class PageOptionRequest {
    public String appId;
    public String timestamp;
    public String sign;

    @Override
    public String toString() {
        return new JSONObject(java.util.Map.of("appId", this.appId, "timestamp", this.timestamp, "sign", this.sign)).toString();
    }
}
