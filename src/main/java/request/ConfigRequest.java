/*
 * Holds the fields of a configuration request. buildSignText concatenates them into the text that
 * is signed, and toString renders them as JSON.
 */
package request;

import org.json.JSONObject;

public final class ConfigRequest {
    public String version;
    public String platform;
    public String deviceId;
    public String flag;
    public String sdkVersion;
    public String appId;
    public String sign;

    public String buildSignText(String key) {
        // Order is appId, deviceId, flag, platform, sdkVersion, version, then key; sign itself is
        // left out, and a null field appears as the text null.
        return this.appId + this.deviceId + this.flag + this.platform + this.sdkVersion + this.version + key;
    }

    @Override
    public String toString() {
        // Map.of throws NullPointerException if any field, sign included, is still null.
        return new JSONObject(java.util.Map.of("version", this.version, "platform", this.platform, "deviceId", this.deviceId,
                "flag", this.flag, "sdkVersion", this.sdkVersion, "appId", this.appId, "sign", this.sign)).toString();
    }
}
