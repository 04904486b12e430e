/*
 * Receives a request's outcome: a parsed JSON response on success or an ErrorInfo on failure.
 */
package callback;

import error.ErrorInfo;

import org.json.JSONObject;

public interface AuthCallback {
    void onSuccess(JSONObject response);

    void onFailure(ErrorInfo error);
}
