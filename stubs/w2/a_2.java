// Stands in for the login SDK's result listener.
package w2;

import org.json.JSONObject;

public interface a_2 {
    void a(String code, String desc, JSONObject json);
}
