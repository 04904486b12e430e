// Stands in for the login SDK's auth helper that answers a request's listener.
package y2;

import org.json.JSONObject;

public class f {
    public void g(String code, String desc, w2.a_2 listener, JSONObject json) {
        listener.a(code, desc, json);
    }
}
