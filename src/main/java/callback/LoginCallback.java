/*
 * Keeps an owner, a payload and a kind. It stores the latest result in a volatile field, so a
 * thread other than the one calling onResult sees the new value.
 */
package callback;

import org.json.JSONObject;

public final class LoginCallback {
    public final Object owner;
    public final Object payload;
    public final int kind;
    public volatile JSONObject result;

    public LoginCallback(Object owner, Object payload, int kind, boolean swapped) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    public void onResult(JSONObject result) {
        this.result = result;
    }
}
