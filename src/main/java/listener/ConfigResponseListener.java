/*
 * Completes a config fetch on a shared ConfigHandler. Success stores the response and then clears
 * loading. Failure only clears loading, so any config stored earlier stays in place.
 */
package listener;

import callback.AuthCallback;
import config.ConfigHandler;
import error.ErrorInfo;

import org.json.JSONObject;

public final class ConfigResponseListener implements AuthCallback {
    public final ConfigHandler handler;
    public final int kind;

    public ConfigResponseListener(ConfigHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The config is written before the volatile loading flag is cleared, so a thread that
        // reads loading as false also sees the new config.
        this.handler.config = response;
        this.handler.loading = false;
    }

    @Override
    public void onFailure(ErrorInfo error) {
        this.handler.loading = false;
    }
}
