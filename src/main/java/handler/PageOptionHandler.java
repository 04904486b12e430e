/*
 * Stores a successful page-option response as JSON text under the hashed "pageOption" key, using
 * the editor from SdkUtils.openEditor and committing at once. A failure is only logged with its
 * code and description.
 */
package handler;

import app.dispatch.PluginDispatcher;
import callback.AuthCallback;
import error.ErrorInfo;
import util.SdkUtils;

import org.json.JSONObject;

public final class PageOptionHandler implements AuthCallback {
    public final int kind;

    public PageOptionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject response) {
        PluginDispatcher editor = SdkUtils.openEditor();
        editor.putSetting("pageOption", response.toString());
        editor.commitSettings();
    }

    @Override
    public void onFailure(ErrorInfo error) {
        SdkUtils.logDebug("PageOptionHandler", error.code + " " + error.desc);
    }
}
