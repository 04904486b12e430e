// Stands in for the login SDK's helpers: dp to px and the result JSON.
package a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static JSONObject d(String code, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code).put("desc", desc);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
